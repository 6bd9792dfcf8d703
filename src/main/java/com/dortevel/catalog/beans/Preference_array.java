/*
 * Carries one preference entry's image URL, id, description, heading and child-category flag as
 * strings, and lets Android pass it between components as a Parcelable. writeToParcel stores all
 * five values in a Bundle under named keys. CREATOR reads that Bundle back and feeds the values to
 * the constructor, so the round trip depends on both sides using the same key strings, not on
 * field order.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Preference_array implements Parcelable {
    private String imageurl;
    private String itemid;
    private String itemdesc;
    private String itemheading;
    private String is_child_category;


    public String getIs_child_category() {
        return is_child_category;
    }

    public void setIs_child_category(String is_child_category) {
        this.is_child_category = is_child_category;
    }

    /**
     * Arguments run imageurl, itemdesc, itemheading, itemid, is_child_category; the creator passes
     * its values in this order, which differs from the order they are written.
     */
    public Preference_array(String imageurl, String itemdesc, String itemheading, String itemid, String is_child_category) {
        this.imageurl = imageurl;
        this.itemdesc = itemdesc;

        this.itemheading = itemheading;
        this.itemid = itemid;
        this.is_child_category = is_child_category;

    }

    public String getItemheading() {
        return itemheading;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public String getItemid() {
        return itemid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The literal keys here must equal the constants below, which the creator reads with; a
        // mismatched key makes getString return null for that field.
        Bundle b = new Bundle();
        b.putString("image_url", imageurl);
        b.putString("item_heading", itemheading);
        b.putString("item_desc", itemdesc);
        b.putString("item_id", itemid);
        b.putString("is_child_category", is_child_category);
        dest.writeBundle(b);

    }

    private static final String IMAGE_URL = "image_url";
    private static final String ITEM_HEADING = "item_heading";
    private static final String ITEM_DESC = "item_desc";
    private static final String ITEM_ID = "item_id";
    private static final String IS_CHILD_CATEGORY = "is_child_category";

    public static final Parcelable.Creator<Preference_array> CREATOR = new Parcelable.Creator<Preference_array>() {
        @Override
        public Preference_array createFromParcel(Parcel source) {
            Bundle b = source.readBundle();
            return new Preference_array(b.getString(IMAGE_URL), b.getString(ITEM_DESC),
                    b.getString(ITEM_HEADING), b.getString(ITEM_ID), b.getString(IS_CHILD_CATEGORY));
        }

        @Override
        public Preference_array[] newArray(int size) {
            return new Preference_array[size];
        }
    };

}
