// Stand-in for MaterialDrawer's drawer adapter (obfuscated as com.mikepenz.materialdrawer.a.a_2):
// a BaseAdapter with the drawer-item members the app's NavigationAdapter fills in.
package com.mikepenz.materialdrawer.a;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class a_2 extends BaseAdapter {

    public abstract ArrayList<com.mikepenz.materialdrawer.b.a.a_2> getDrawerItems();

    public abstract void setDrawerItems(ArrayList<com.mikepenz.materialdrawer.b.a.a_2> drawerItems);

    public abstract LinkedHashSet<String> getTypeMapper();

    public abstract void setTypeMapper(LinkedHashSet<String> typeMapper);

    public abstract void resetAnimation();
}
