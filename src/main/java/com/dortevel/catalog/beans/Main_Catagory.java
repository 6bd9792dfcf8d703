/*
 * Holds one category entry (image URL, heading, description, item id and a child-category marker)
 * and makes it Parcelable. writeToParcel stores the five strings in a single Bundle under the key
 * constants. CREATOR reads that Bundle and rebuilds the object through the constructor, so a new
 * field must get a key, a put and a get to survive the round trip.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Main_Catagory implements Parcelable {

    public static final String IMAGE_URL = "imageurl";
    public static final String ITEM_HEADING = "itemheading";
    public static final String ITEM_DESC = "itemdesc";
    public static final String ITEM_ID = "itemid";
    public static final String IS_CHILD_CATEGORY = "is_child_category";
    private String imageurl;
    private String itemdesc;
    private String itemheading;
    private String itemid;


    public String getIs_child_category() {
        return is_child_category;
    }

    public void setIs_child_category(String is_child_category) {
        this.is_child_category = is_child_category;
    }

    /**
     * The only field with a setter; it is stored as a String, so any value, null included, passes
     * through parceling unchanged.
     */
    private String is_child_category;


    /**
     * Takes the description before the heading, the same order that CREATOR uses.
     */
    public Main_Catagory(String imageurl, String itemdesc, String itemheading, String itemid, String is_child_category) {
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
    public void writeToParcel(Parcel out, int flags) {
        // Writing by key means the write order here does not have to match the read order.
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL, this.imageurl);
        bundle.putString(ITEM_HEADING, this.itemheading);
        bundle.putString(ITEM_DESC, this.itemdesc);
        bundle.putString(ITEM_ID, this.itemid);
        bundle.putString(IS_CHILD_CATEGORY, this.is_child_category);
        out.writeBundle(bundle);
    }

    public static final Parcelable.Creator<Main_Catagory> CREATOR
            = new Parcelable.Creator<Main_Catagory>() {
        public Main_Catagory createFromParcel(Parcel in) {
            // Missing keys come back as null rather than causing a failure.
            Bundle bundle = in.readBundle();
            return new Main_Catagory(bundle.getString(IMAGE_URL), bundle.getString(ITEM_DESC), bundle.getString(ITEM_HEADING), bundle.getString(ITEM_ID), bundle.getString(IS_CHILD_CATEGORY));
        }

        public Main_Catagory[] newArray(int size) {
            return new Main_Catagory[size];
        }
    };


}
