/*
 * Pairs a screen's Comp_Elements with its list of Screen_Component entries.
 */
package com.dortevel.catalog.beans;

import java.util.ArrayList;

public class DetailScreen_data {
    public Comp_Elements elements;
    public ArrayList<Screen_Component> comp_array;
}
