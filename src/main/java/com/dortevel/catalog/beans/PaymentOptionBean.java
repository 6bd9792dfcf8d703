/*
 * Holds a payment option's title and its icomoonImage string, with a getter and setter for each
 * and no other logic.
 */
package com.dortevel.catalog.beans;

public class PaymentOptionBean {
    private String title;
    private String icomoonImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcomoonImage() {
        return icomoonImage;
    }

    public void setIcomoonImage(String icomoonImage) {
        this.icomoonImage = icomoonImage;
    }
}
