package com.dortevel.catalog.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity that shows one screen (fragment) at a time.
 */
public class BaseActivity extends AppCompatActivity {

    public Fragment currentFragment;
}
