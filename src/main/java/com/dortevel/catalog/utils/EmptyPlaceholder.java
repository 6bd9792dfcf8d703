/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dortevel.catalog.utils;

class EmptyPlaceholder {

}
