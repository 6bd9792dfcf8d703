/*
 * Carries one product's image URL, id, description, heading, actual price, price, discount and
 * cart and wishlist flags as strings, passed between Android components as a Parcelable. The
 * constructor sets the first seven values, while the cart and wishlist flags come only through
 * setters. writeToParcel puts all nine values into one Bundle under the public key constants.
 * CREATOR rebuilds the object from that Bundle and calls the two flag setters after construction,
 * so those values survive the round trip.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Product_array implements Parcelable {
    private String imageurl;
    private String itemid;
    private String itemdesc;
    private String itemheading;
    private String actualprice;
    private String price;
    private String discount;


    /**
     * Not set by the constructor, so these stay null until their setters run, including after
     * unparceling when the Bundle has no value for the key.
     */
    private String addedToCart;
    private String addedToWishlist;

    public String getAddedToCart() {
        return addedToCart;
    }

    public void setAddedToCart(String addedToCart) {
        this.addedToCart = addedToCart;
    }

    public String getAddedToWishlist() {
        return addedToWishlist;
    }

    public void setAddedToWishlist(String addedToWishlist) {
        this.addedToWishlist = addedToWishlist;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Arguments run imageurl, itemdesc, itemheading, itemid, actualprice, price, discount, and the
     * creator follows this order when passing the keyed values.
     */
    public Product_array(String imageurl, String itemdesc, String itemheading, String itemid, String actualprice, String price, String discount) {
        this.imageurl = imageurl;
        this.itemdesc = itemdesc;

        this.itemheading = itemheading;
        this.itemid = itemid;
        this.actualprice = actualprice;
        this.price = price;
        this.discount = discount;

    }

    public String getImageurl() {
        return imageurl;
    }

    public String getItemheading() {
        return itemheading;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public String getActualprice() {
        return actualprice;
    }

    public String getPrice() {
        return price;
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
        // Because values go into a keyed Bundle, the order of these puts does not matter; each key
        // must match the one the creator reads, or that field comes back null.
        Bundle b = new Bundle();
        b.putString(IMAGE_URL, imageurl);
        b.putString(ITEM_HEADING, itemheading);
        b.putString(ITEM_DESC, itemdesc);
        b.putString(ITEM_ID, itemid);
        b.putString(ACTUAL_PRICE, actualprice);
        b.putString(PRICE, price);
        b.putString(DISCOUNT, discount);
        b.putString(ADDED_TO_CART, addedToCart);
        b.putString(ADDED_TO_WISHLIST, addedToWishlist);
        dest.writeBundle(b);

    }

    public static final String IMAGE_URL = "imageurl";
    public static final String ITEM_HEADING = "itemheading";
    public static final String ITEM_DESC = "itemdesc";
    public static final String ITEM_ID = "itemid";
    public static final String ACTUAL_PRICE = "actualprice";
    public static final String PRICE = "price";
    public static final String DISCOUNT = "discount";
    public static final String ADDED_TO_CART = "addedToCart";
    public static final String ADDED_TO_WISHLIST = "addedToWishlist";


    public static final Parcelable.Creator<Product_array> CREATOR = new Parcelable.Creator<Product_array>() {
        @Override
        public Product_array createFromParcel(Parcel source) {
            Bundle b = source.readBundle();
            Product_array product = new Product_array(b.getString(IMAGE_URL), b.getString(ITEM_DESC),
                    b.getString(ITEM_HEADING), b.getString(ITEM_ID), b.getString(ACTUAL_PRICE),
                    b.getString(PRICE), b.getString(DISCOUNT));
            // The flags are restored after construction because the constructor has no parameters
            // for them; without these calls both would be null on the receiving side.
            product.setAddedToCart(b.getString(ADDED_TO_CART));
            product.setAddedToWishlist(b.getString(ADDED_TO_WISHLIST));
            return product;
        }

        @Override
        public Product_array[] newArray(int size) {
            return new Product_array[size];
        }
    };

}
