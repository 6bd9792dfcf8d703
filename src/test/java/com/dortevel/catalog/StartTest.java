package com.dortevel.catalog;

import android.os.Looper;

import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.Screen_1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsHome() throws Exception {
        shop.ShopServer.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 100 && !(activity.currentFragment instanceof Screen_1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.currentFragment instanceof Screen_1);
    }
}
