/*
 * Holds a currency's code and its is_left value, both read-only.
 */
package com.dortevel.catalog.beans;

public class Currency {
    private String code;
    private int is_left;

    public String getCode() {
        return code;
    }

    public int getIs_left() {
        return is_left;
    }
}
