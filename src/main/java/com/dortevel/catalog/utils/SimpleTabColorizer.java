/*
 * Supplies tab indicator and divider colors by cycling through arrays stored by its two setters,
 * so a few colors can serve any number of tabs.
 */
package com.dortevel.catalog.utils;

class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {

    private int[] colors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        // Position 5 with three colors returns colors[2]; an unset array throws a
        // NullPointerException and an empty one divides by zero.
        return colors[position % colors.length];
    }

    @Override
    public final int getDividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setIndicatorColors(int... colors) {
        this.colors = colors;
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }

}
