/*
 * Supplies one BaseImageView page per product image to a ViewPager. instantiateItem inflates the
 * page, tags it with the image URL and the span, adds it to the container and returns the view
 * itself as the page's key. destroyItem removes that same view, and isViewFromObject matches by
 * identity.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Productimages_array;
import com.dortevel.catalog.widget.BaseImageView;

import java.util.ArrayList;

/* The product's images, a page each */
public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<Productimages_array> images;
    /**
     * Handed to every page as a string tag under R.id.span_tag.
     */
    private int span;

    public CustomPagerAdapter(Context context, ArrayList<Productimages_array> images, int span) {
        this.mContext = context;
        this.images = images;
        this.span = span;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseImageView image = (BaseImageView) LayoutInflater.from(mContext).inflate(R.layout.pager_image_item, container, false);
        image.setTag(images.get(position).getImageurl());
        image.setTag(R.id.span_tag, String.valueOf(span));
        // The PagerAdapter contract leaves adding the page to the container to the adapter.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
