/*
 * Describes one navigation drawer row: an icon string with its color, a title with its text color,
 * a sectioned flag, a view type, a category id and a child-category marker. The single constructor
 * sets every field, and each field has a getter and setter for later changes. toString reports the
 * icon, the flag, the title, both colors and viewType, but leaves out cateogoryId and
 * isChildCategory.
 */
package com.dortevel.catalog.beans;

public class NavigationDrawerItem {
    private String navigation_icon;
    /**
     * These initializers never survive construction, because the only constructor assigns all
     * eight fields.
     */
    private boolean STATE_IS_SECTIONED = false;
    private String navigation_title;
    private int navigation_text_color;
    private int navigation_icon_color = 0;
    private int viewType = -1;
    private String cateogoryId;
    private String isChildCategory = "";

    /**
     * Icon color comes before text color, and viewType follows the boolean. The three int
     * arguments share a type, so swapping them still compiles.
     */
    public NavigationDrawerItem(String navigation_icon, int navigation_icon_color, int navigation_text_color, String navigation_title, String isChildCategory, boolean sectionState, int viewType, String cateogoryId) {
        this.navigation_icon = navigation_icon;
        this.navigation_icon_color = navigation_icon_color;
        this.navigation_text_color = navigation_text_color;
        this.navigation_title = navigation_title;
        STATE_IS_SECTIONED = sectionState;
        this.cateogoryId = cateogoryId;
        // A null argument replaces the empty-string default, so getIsChildCategory may return
        // null.
        this.isChildCategory = isChildCategory;
        this.viewType = viewType;
    }

    public String getCateogoryId() {
        return cateogoryId;
    }

    public void setCateogoryId(String cateogoryId) {
        this.cateogoryId = cateogoryId;
    }

    public String getIsChildCategory() {
        return isChildCategory;
    }

    public void setIsChildCategory(String isChildCategory) {
        this.isChildCategory = isChildCategory;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Accepts any int, with no range check.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "NavigationDrawerItem{" +
                "navigation_icon='" + navigation_icon + '\'' +
                ", STATE_IS_SECTIONED=" + STATE_IS_SECTIONED +
                ", navigation_title='" + navigation_title + '\'' +
                ", navigation_text_color=" + navigation_text_color +
                ", navigation_icon_color=" + navigation_icon_color +
                ", viewType=" + viewType +
                '}';
    }

    public int getNavigation_icon_color() {
        return navigation_icon_color;
    }

    public void setNavigation_icon_color(int navigation_icon_color) {
        this.navigation_icon_color = navigation_icon_color;
    }

    public int getNavigation_text_color() {
        return navigation_text_color;
    }

    public void setNavigation_text_color(int navigation_text_color) {
        this.navigation_text_color = navigation_text_color;
    }

    public String getNavigation_icon() {
        return navigation_icon;
    }

    public void setNavigation_icon(String navigation_icon) {
        this.navigation_icon = navigation_icon;
    }

    public String getNavigation_title() {
        return navigation_title;
    }

    public void setNavigation_title(String navigation_title) {
        this.navigation_title = navigation_title;
    }


    public boolean isSTATE_IS_SECTIONED() {
        return STATE_IS_SECTIONED;
    }

    public void setSTATE_IS_SECTIONED(boolean STATE_IS_SECTIONED) {
        this.STATE_IS_SECTIONED = STATE_IS_SECTIONED;
    }

}
