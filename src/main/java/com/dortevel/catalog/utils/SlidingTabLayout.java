/*
 * setViewPager builds the tabs, one TextView per title with equal weight, and hooks a listener to
 * the pager; until it is called the row is empty. Calling it again first clears the old tabs and
 * detaches the listener from the previous pager, so only one pager drives the row.
 */
package com.dortevel.catalog.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of tabs above a ViewPager: a tap on a tab shows its page, and the strip under the tabs follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Gives the colours of the selection indicator and of the dividers between tabs. */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private final SlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Kept so the listener can be removed when another pager is set.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setViewPager(ViewPager pager, ArrayList<String> titles) {
        tabStrip.removeAllViews();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // 16 dp converted to pixels, for example 32 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(titles.get(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so four tabs each get a quarter of it.
            tabStrip.addView(tab, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator position is the page index plus the fraction scrolled toward the
                // next page.
                tabStrip.setScrollPosition(position, positionOffset);
                View tab = tabStrip.getChildAt(position);
                // The scroll follows the page being left: a tab left of 400 px, a width of 200 px
                // and an offset of 0.25 give x = 450. A missing tab scrolls to 0.
                scrollTo(tab == null ? 0 : tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }
}
