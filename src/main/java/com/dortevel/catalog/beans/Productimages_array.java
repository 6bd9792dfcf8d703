/*
 * Read-only pair of image URL and item name, with no setters or constructor arguments.
 */
package com.dortevel.catalog.beans;

public class Productimages_array {
    private String imageurl;
    private String itemname;

    public String getItemname() {
        return itemname;
    }

    public String getImageurl() {
        return imageurl;
    }
}
