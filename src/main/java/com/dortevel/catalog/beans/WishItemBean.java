/*
 * Wishlist item with title, image URL, id, prices as strings, and optional size, colour, material
 * and quantity. Fields are package-private without setters, so only same-package code can change
 * them after construction.
 */
package com.dortevel.catalog.beans;

public class WishItemBean {

    String title;
    String imageUrl;
    String itemId;
    String actualPrice;
    String price;
    String size;

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getMaterial() {
        return material;
    }

    public int getQuantity() {
        return quantity;
    }

    String color;
    String material;
    int quantity;

    /**
     * Parameter order puts size before color, material and quantity; mixing up the adjacent String
     * arguments still compiles.
     */
    public WishItemBean(String title, String imageUrl, String itemId, String actualPrice, String price, String size, String color, String material, int quantity) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.itemId = itemId;
        this.actualPrice = actualPrice;
        this.price = price;
        this.color = color;
        this.material = material;
        this.quantity = quantity;
        this.size = size;


    }

    /**
     * Short form leaves size, colour and material null and quantity at 0, so getQuantity cannot
     * tell an unset quantity from zero.
     */
    public WishItemBean(String title, String imageUrl, String itemId, String actualPrice, String price) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.itemId = itemId;
        this.actualPrice = actualPrice;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getPrice() {
        return price;
    }
}
