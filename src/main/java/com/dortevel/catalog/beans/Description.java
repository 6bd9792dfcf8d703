/*
 * Holds a heading and subheading; nothing in this class assigns either field.
 */
package com.dortevel.catalog.beans;

public class Description {

    public String getSubheading() {
        return subheading;
    }

    public String getHeading() {
        return heading;
    }

    private String subheading;

    private String heading;
}
