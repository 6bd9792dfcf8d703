/*
 * Read-only holder for a product property group: position, type code, heading and value entries.
 */
package com.dortevel.catalog.beans;

import java.util.ArrayList;

public class ProductProperties_array {

	private int pos;

	public int getPos() {
		return pos;
	}

	private int propertiesType;

	public int getPropertiesType() {
		return propertiesType;
	}

	private String heading_text;

	public String getHeading_text() {
		return heading_text;
	}

	private ArrayList<PropertieValue_array> values;

	/**
	 * Returns the stored list itself, not a copy, or null if never filled.
	 */
	public ArrayList<PropertieValue_array> getValues() {
		return values;
	}
}
