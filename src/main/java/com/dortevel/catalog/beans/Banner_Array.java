/*
 * Holds one banner entry's image URL, heading, description and item id, and lets it be written to
 * and rebuilt from a Parcel. writeToParcel packs the four strings into one Bundle under the key
 * constants. CREATOR reads that Bundle back and rebuilds the object through the constructor, so
 * both sides must use the same keys.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Banner_Array implements Parcelable {

    public static final String IMAGE_URL = "imageurl";
    public static final String ITEM_HEADING = "itemheading";
    public static final String ITEM_DESC = "itemdesc";
    public static final String ITEM_ID = "itemid";
    private String imageurl;
    private String itemheading;
    private String itemdesc;

    public String getImageurl() {
        return imageurl;
    }

    public String getItemheading() {
        return itemheading;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public String getItemid() {
        return itemid;
    }

    private String itemid;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the description before the heading; CREATOR passes its arguments in that same order.
     */
    public Banner_Array(String imageurl, String itemdesc, String itemheading, String itemid) {
        this.imageurl = imageurl;
        this.itemdesc = itemdesc;
        this.itemheading = itemheading;
        this.itemid = itemid;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields go in by key, so the write order here need not match the order in which CREATOR
        // reads them.
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL, this.imageurl);
        bundle.putString(ITEM_HEADING, this.itemheading);
        bundle.putString(ITEM_DESC, this.itemdesc);
        bundle.putString(ITEM_ID, this.itemid);
        out.writeBundle(bundle);
    }

    public static final Parcelable.Creator<Banner_Array> CREATOR
            = new Parcelable.Creator<Banner_Array>() {
        public Banner_Array createFromParcel(Parcel in) {
            // Reads back the single Bundle written by writeToParcel; a key that is absent yields
            // null for that field.
            Bundle bundle = in.readBundle();
            return new Banner_Array(bundle.getString(IMAGE_URL), bundle.getString(ITEM_DESC), bundle.getString(ITEM_HEADING), bundle.getString(ITEM_ID));
        }

        public Banner_Array[] newArray(int size) {
            return new Banner_Array[size];
        }
    };
}
