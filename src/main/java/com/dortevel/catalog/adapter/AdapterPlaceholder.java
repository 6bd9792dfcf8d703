/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.dortevel.catalog.adapter;

class AdapterPlaceholder {
}
