/*
 * Display settings for a screen: background colour and image URL, font and discount colours, popup
 * flag and title, all strings with getters only.
 */
package com.dortevel.catalog.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenProperties {

    @Expose
    @SerializedName("background_color")
    private String background_color;
    @Expose
    @SerializedName("background_image_url")
    private String background_image_url;

    public String getFont_color() {
        return font_color;
    }

    private String font_color;

    public String getDiscount_color() {
        return discount_color;
    }

    private String discount_color;

    @Expose
    @SerializedName("popup_flag")
    private String popupFlag;
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public ScreenProperties() {
    }

    public String getPopupFlag() {
        return popupFlag;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getBackgroundImageUrl() {
        return background_image_url;
    }
}
