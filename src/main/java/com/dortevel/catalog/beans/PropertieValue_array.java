/*
 * Read-only property value: display text, background colour and image, each a string that stays
 * null unless set by reflection.
 */
package com.dortevel.catalog.beans;

public class PropertieValue_array {
    private String text;
    private String background_color;
    private String image;

    public String getText() {
        return text;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getImage() {
        return image;
    }
}
