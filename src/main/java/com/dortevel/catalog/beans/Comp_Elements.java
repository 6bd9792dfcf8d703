/*
 * Gathers the data for one screen. It holds lists of showcase, banner, main category, preference,
 * product, image and item property entries, plus single values for item id, price, actual price,
 * both labels, product title and a Description. Only prod_title has a setter and there is no
 * constructor, so every other field stays null unless it is filled from outside the class's own
 * methods.
 */
package com.dortevel.catalog.beans;

import java.util.ArrayList;

public class Comp_Elements {

    /**
     * The list getters return these ArrayLists themselves, so a caller's changes show up for every
     * other holder of this object.
     */
    private ArrayList<Showcase_array> showcase_array;
    private ArrayList<Banner_Array> banner_array;
    private ArrayList<Main_Catagory> main_category_array;
    private ArrayList<Preference_array> preference_array;
    private ArrayList<Product_array> products_array;
    private ArrayList<Productimages_array> images;
    private String itemid;
    /**
     * Prices are kept as strings, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String actualprice;
    private String leftLabel;

    public String getProd_title() {
        return prod_title;
    }

    public void setProd_title(String prod_title) {
        this.prod_title = prod_title;
    }

    private String prod_title;

    public ArrayList<ItemProperties> getProperties() {
        return properties;
    }

    private ArrayList<ItemProperties> properties;

    public ArrayList<Banner_Array> getBanner_array() {
        return banner_array;
    }

    public ArrayList<Main_Catagory> getMain_category_array() {
        return main_category_array;
    }

    public ArrayList<Showcase_array> getShowcase_array() {
        return showcase_array;
    }

    public ArrayList<Preference_array> getPreference_array() {
        return preference_array;
    }

    public ArrayList<Product_array> getProducts_array() {
        return products_array;
    }

    public ArrayList<Productimages_array> getImages() {
        return images;
    }

    public String getItemid() {
        return itemid;
    }

    public String getPrice() {
        return price;
    }

    public String getActualprice() {
        return actualprice;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    private String rightLabel;

    public String getRightLabel() {
        return rightLabel;
    }

    public Description getDescription() {
        return description;
    }

    private Description description;
}
