/*
 * Holds a property's title, type and values as package-private strings, exposed through getters
 * only.
 */
package com.dortevel.catalog.beans;

public class ItemProperties {
    String property_title;
    String property_type;
    String values;

    public String getProperty_title() {
        return property_title;
    }

    public String getProperty_type() {
        return property_type;
    }

    public String getValues() {
        return values;
    }
}
