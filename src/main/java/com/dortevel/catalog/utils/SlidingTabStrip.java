/*
 * Draws tab decorations over this LinearLayout's child views: a thick indicator under the selected
 * child, a thin border along the bottom edge, and vertical separators between children. The owner
 * calls setScrollPosition as scrolling progresses, which stores the position and fraction and
 * invalidates; onDraw then slides the indicator's edges and color toward the next child by that
 * fraction. Colors come from a custom TabColorizer when one is set, otherwise from the built-in
 * SimpleTabColorizer. Setting indicator or divider colors directly clears the custom colorizer so
 * the new colors take effect.
 */
package com.dortevel.catalog.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.instappy.studioj.R;

class SlidingTabStrip extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final Paint selectedIndicatorPaint;
    private final Paint dividerPaint;
    private final float dividerHeight;
    private final int selectedIndicatorThickness;

    private final SimpleTabColorizer defaultColorizer =
            new SimpleTabColorizer();


    /**
     * Field initializers run before the constructor body, so this resource color is ready when the
     * constructor hands it to the default colorizer.
     */
    private final int defaultColor = this.getResources().getColor(R.color.app_default);

    private final int bottomBorderColor;

    private int selectedPosition;
    private float selectionOffset;

    private SlidingTabLayout.TabColorizer customTabColorizer;

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this call none of the indicator, border or
        // separators would appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        // With reference resolution on, data holds the theme's foreground color, which tints both
        // the bottom border and the default dividers.
        final int themeForegroundColor = outValue.data;

        // Keeps the foreground RGB but gives it a low alpha, so the border is a faint version of
        // the text color.
        bottomBorderColor = setColorAlpha(themeForegroundColor,
                (byte) 0x26);

        defaultColorizer.setIndicatorColors(defaultColor);
        defaultColorizer.setDividerColors(setColorAlpha(
                themeForegroundColor, (byte) 0x20));

        // Converts 2 dp to pixels; at density 3.0 this is 6 px, and the cast drops any fraction.
        bottomBorderThickness = (int) (2 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        // 5 dp, which is 15 px at density 3.0.
        selectedIndicatorThickness =
                (int) (5 * density);
        selectedIndicatorPaint = new Paint();

        // A fraction of the strip height, clamped to 0..1 in onDraw; 0.5 makes separators half as
        // tall as the strip.
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (1 * density));
    }

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * Passing null falls back to the default colorizer at the next draw.
     */
    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    /**
     * The position must be a valid child index, because onDraw calls getChildAt on it; an offset
     * above zero moves the indicator toward position + 1.
     */
    void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // For a 48 px tall strip this gives 24 px separators, and separatorTop becomes (48 - 24) /
        // 2 = 12, centring them vertically.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null
                ? customTabColorizer
                : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // An out-of-range selectedPosition yields no child here and the getLeft call that
            // follows fails.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation runs only mid-scroll and only when a next child exists, so on the last
            // child the indicator stays put.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weights its first argument by the ratio, so an offset of 0.25
                    // gives a color that is 25% nextColor and 75% the current one.
                    color = blendColors(nextColor, color, selectionOffset);
                }
                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of the edges: current left 0, next left 200 and offset 0.25
                // give 0.25 * 200 + 0.75 * 0 = 50.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);
            // The indicator spans the bottom selectedIndicatorThickness pixels, and the bottom
            // border drawn after it paints over its lowest rows.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        // One separator at the right edge of each child except the last, so there are childCount -
        // 1 lines and none with fewer than two children.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int setColorAlpha(int color, byte alpha) {
        // Keeps red, green and blue and replaces only the alpha channel.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Channels are truncated and the result is always fully opaque; blending red 255 with 0 at
        // ratio 0.5 gives 127.
        return Color.rgb((int) r, (int) g, (int) b);
    }

}
