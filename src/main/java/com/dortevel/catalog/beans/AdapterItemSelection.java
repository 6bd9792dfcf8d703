/*
 * Keeps one shared record of item details in static fields: quantity, id, image, price, actual
 * price, color, size, material, position and a selection flag. Every caller reads and writes the
 * same values, whether it uses the static accessors or goes through any instance. A later set
 * therefore overwrites an earlier one for all readers.
 */
package com.dortevel.catalog.beans;

public class AdapterItemSelection {

    /**
     * Starts at 1, while the other fields start as null, false or 0; the setter accepts any int.
     */
    private static int itemQuantity = 1;

    public static int getItemQuantity() {
        return itemQuantity;
    }

    public static void setItemQuantity(int itemQuantity) {
        AdapterItemSelection.itemQuantity = itemQuantity;
    }

    private static String itemId;

    public static String getItemImage() {
        return itemImage;
    }

    public static void setItemImage(String itemImage) {
        AdapterItemSelection.itemImage = itemImage;
    }

    private static String itemImage;

    public static String getPrice() {
        return price;
    }

    public static void setPrice(String price) {
        AdapterItemSelection.price = price;
    }

    private static String price;

    public static String getItemId() {
        return itemId;
    }

    public static void setItemId(String itemId) {
        AdapterItemSelection.itemId = itemId;
    }

    public static String getActualprice() {
        return actualprice;
    }

    public static void setActualprice(String actualprice) {
        AdapterItemSelection.actualprice = actualprice;
    }

    private static String actualprice;

    public static String getColor() {
        return color;
    }

    public static void setColor(String color) {
        AdapterItemSelection.color = color;
    }

    private static String color;

    public static String getSize() {
        return size;
    }

    public static void setSize(String size) {
        AdapterItemSelection.size = size;
    }

    private static String size;

    public static String getMaterial() {
        return material;
    }

    public static void setMaterial(String material) {
        AdapterItemSelection.material = material;
    }

    private static String material;

    /**
     * Static even though its getter and setter are instance methods, so setting it on one instance
     * changes it for every instance.
     */
    private static int itemPosition;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * Shared across instances the same way as itemPosition, and defaults to false.
     */
    private static boolean selection;

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

}
