/*
 * One cart line: item id, title, image, prices, material, size, color, quantity and a cart
 * sequence id. It is Parcelable through one Bundle keyed by the string constants. writeToParcel
 * puts all ten values. CREATOR rebuilds the bean through the nine-argument constructor and then
 * sets cart_sequence_id, which that constructor does not take. CartDBHelper stores these beans but
 * skips any whose item id is null.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Cart_Bean implements Parcelable {
    /**
     * Prices are strings; when totalling, CartDBHelper passes them through removeCommas and parses
     * them with Integer.parseInt.
     */
    private String actualPrice;
    private String color;
    private String itemImage;
    private String itemId;
    private String material;
    private String price;
    /**
     * The only numeric field; CartDBHelper multiplies the price by it.
     */
    private int quantity;
    private String size;
    private String title;
    /**
     * Neither constructor sets it; CREATOR is the only place in this class that assigns it.
     */
    private String cart_sequence_id;

    /**
     * Leaves every String field null and quantity at zero.
     */
    public Cart_Bean() {
    }

    public Cart_Bean(String actualPrice, String color, String itemImage, String itemId, String material, String price, int quantity, String size, String title) {
        this.actualPrice = actualPrice;
        this.color = color;
        this.itemImage = itemImage;
        this.itemId = itemId;
        this.material = material;
        this.price = price;
        this.quantity = quantity;
        this.size = size;
        this.title = title;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getColor() {
        return color;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCart_sequence_id() {
        return cart_sequence_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        b.putString(ACTUAL_PRICE, actualPrice);
        b.putString(COLOR, color);
        b.putString(ITEM_IMAGE, itemImage);
        b.putString(ITEM_ID, itemId);
        b.putString(MATERIAL, material);
        b.putString(PRICE, price);
        // Written with putInt so it comes back as an int; Bundle.getInt returns 0 if the key is
        // missing.
        b.putInt(QUANTITY, quantity);
        b.putString(SIZE, size);
        b.putString(TITLE, title);
        b.putString(CART_SEQUENCE_ID, cart_sequence_id);
        dest.writeBundle(b);
    }

    /**
     * These keys are shared by writeToParcel and CREATOR; both sides must use the same key for a
     * field to survive.
     */
    public static final String ACTUAL_PRICE = "actualPrice";
    public static final String COLOR = "color";
    public static final String ITEM_IMAGE = "itemImage";
    public static final String ITEM_ID = "itemId";
    public static final String MATERIAL = "material";
    public static final String PRICE = "price";
    public static final String QUANTITY = "quantity";
    public static final String SIZE = "size";
    public static final String TITLE = "title";
    public static final String CART_SEQUENCE_ID = "cart_sequence_id";

    public static final Parcelable.Creator<Cart_Bean> CREATOR = new Parcelable.Creator<Cart_Bean>() {
        @Override
        public Cart_Bean createFromParcel(Parcel source) {
            Bundle b = source.readBundle();
            // Arguments must follow the constructor's order: actualPrice, color, itemImage,
            // itemId, material, price, quantity, size, title.
            Cart_Bean bean = new Cart_Bean(b.getString(ACTUAL_PRICE), b.getString(COLOR), b.getString(ITEM_IMAGE),
                    b.getString(ITEM_ID), b.getString(MATERIAL), b.getString(PRICE), b.getInt(QUANTITY),
                    b.getString(SIZE), b.getString(TITLE));
            // Set after construction because the constructor has no parameter for it.
            bean.cart_sequence_id = b.getString(CART_SEQUENCE_ID);
            return bean;
        }

        @Override
        public Cart_Bean[] newArray(int size) {
            return new Cart_Bean[size];
        }
    };
}
