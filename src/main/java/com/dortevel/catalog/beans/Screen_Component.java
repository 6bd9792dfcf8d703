/*
 * Wraps one Comp_Elements value and only returns it.
 */
package com.dortevel.catalog.beans;

public class Screen_Component {
    private Comp_Elements elements;

    public Comp_Elements getElements() {
        return elements;
    }
}
