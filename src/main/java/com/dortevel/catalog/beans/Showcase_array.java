/*
 * Showcase product entry holding image URL, id, description, heading and actual and special prices
 * as strings, passable between Android components through Parcelable. writeToParcel packs all six
 * fields into a Bundle under the key constants. CREATOR reads that Bundle back and rebuilds the
 * object through the constructor, so both sides must keep using the same constants.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Showcase_array implements Parcelable {
    private String imageurl;
    private String itemid;
    private String itemdesc;
    private String itemheading;
    private String special_price;

    public String getActualprice() {
        return actualprice;
    }

    public void setActualprice(String actualprice) {
        this.actualprice = actualprice;
    }

    private String actualprice;

    /**
     * Argument order is image, description, heading, id, actual price, special price, which
     * differs from the field declaration order; callers must match it.
     */
    public Showcase_array(String imageurl, String itemdesc, String itemheading, String itemid, String actualprice, String special_price) {
        this.imageurl = imageurl;
        this.itemdesc = itemdesc;
        this.itemheading = itemheading;
        this.itemid = itemid;
        this.actualprice = actualprice;
        this.special_price = special_price;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemheading() {
        return itemheading;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    @Override
    public String toString() {
        return "Showcase_array{" +
                "actualprice='" + actualprice + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", itemheading='" + itemheading + '\'' +
                ", itemdesc='" + itemdesc + '\'' +
                ", itemid='" + itemid + '\'' +
                ", special_price='" + special_price + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing a keyed Bundle rather than raw values means read order need not match write order,
     * and a missing key simply reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        b.putString(IMAGE_URL, imageurl);
        b.putString(ITEM_HEADING, itemheading);
        b.putString(ITEM_DESC, itemdesc);
        b.putString(ITEM_ID, itemid);
        b.putString(ACTUAL_PRICE, actualprice);
        b.putString(SPECIAL_PRICE, special_price);
        dest.writeBundle(b);

    }

    /**
     * Bundle keys shared by writeToParcel and createFromParcel; renaming one breaks reading of
     * parcels written under the old name.
     */
    public static final String IMAGE_URL = "imageurl";
    public static final String ITEM_HEADING = "itemheading";
    public static final String ITEM_DESC = "itemdesc";
    public static final String ITEM_ID = "itemid";

    public static final String SPECIAL_PRICE = "special_price";
    public static final String ACTUAL_PRICE = "actualprice";


    public static final Parcelable.Creator<Showcase_array> CREATOR = new Parcelable.Creator<Showcase_array>() {
        @Override
        public Showcase_array createFromParcel(Parcel source) {
            // Arguments follow the constructor's order, not the order in which the Bundle was
            // written.
            Bundle b = source.readBundle();
            return new Showcase_array(b.getString(IMAGE_URL), b.getString(ITEM_DESC),
                    b.getString(ITEM_HEADING), b.getString(ITEM_ID), b.getString(ACTUAL_PRICE), b.getString(SPECIAL_PRICE));
        }

        @Override
        public Showcase_array[] newArray(int size) {
            return new Showcase_array[size];
        }
    };

}
