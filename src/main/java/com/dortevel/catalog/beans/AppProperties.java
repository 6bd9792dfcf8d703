/*
 * Holds the app's id, type, title, its theme, text and discount colors, and its background image
 * as read-only fields. Colors are held as strings, and nothing in this class assigns any field.
 */
package com.dortevel.catalog.beans;

public class AppProperties {
    private String app_id;
    private int app_type;
    private String title;
    private String theme_color;
    private String text_color;
    private String discount_color;
    private String background_image;

    public String getApp_id() {
        return app_id;
    }

    public int getApp_type() {
        return app_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public String getText_color() {
        return text_color;
    }

    public String getDiscount_color() {
        return discount_color;
    }

    public String getBackground_image() {
        return background_image;
    }
}
