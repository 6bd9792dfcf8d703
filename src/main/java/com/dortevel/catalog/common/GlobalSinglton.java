package com.dortevel.catalog.common;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What the screens share: the running activity and the app's settings from the launch data.
 */
public class GlobalSinglton {

    private static GlobalSinglton instance;

    public Activity baseActivity;
    public String appId = "";
    public int appType;
    public View actionbarPadding;
    public String unit_id;
    public Set<String> oneTimeAddShow = new HashSet<String>();
    public HashMap<String, String> icons = new HashMap<String, String>();

    public static GlobalSinglton getInstance() {
        return instance == null ? (instance = new GlobalSinglton()) : instance;
    }
}
