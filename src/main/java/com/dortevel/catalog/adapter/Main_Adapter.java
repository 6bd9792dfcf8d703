/*
 * Shows either a row of property chips from a list of strings or a list of wishlist products.
 * adapterType chooses the data list, the row layout, and which views and click listeners each
 * ViewHolder wires up. The type is fixed by the constructor used and can be swapped by
 * notifyWishList. getItemCount, onCreateViewHolder and onBindViewHolder all read it, so the list
 * matching the current type must be set. Click listeners are given the holder and this adapter,
 * and selectedSize marks at most one highlighted chip.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.WishItemBean;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;

import java.util.ArrayList;

/* A product's colour (7) or size (6) choices, or the wishlist's products (5) */
public class Main_Adapter extends RecyclerView.Adapter<Main_Adapter.ViewHolder> {

    public static final int TYPE_WISHLIST = 5;
    public static final int TYPE_SIZE = 6;
    public static final int TYPE_COLOR = 7;

    Context mContext;
    ArrayList<String> mDataset;
    ArrayList<WishItemBean> wishItems;
    /**
     * Position of the highlighted chip, or -1 for none; -1 never matches a position, so every chip
     * then draws unselected.
     */
    int selectedSize = -1;
    private int adapterType;

    public Main_Adapter(Context context, ArrayList<String> values, String title, int adapterType) {
        this.mContext = context;
        this.mDataset = values;
        this.adapterType = adapterType;
    }

    public Main_Adapter(Context context, ArrayList<WishItemBean> wishItems, int adapterType) {
        this.mContext = context;
        this.wishItems = wishItems;
        this.adapterType = adapterType;
    }

    /**
     * Clears the highlight and rebinds every row.
     */
    public void notifyItems() {
        selectedSize = -1;
        notifyDataSetChanged();
    }

    public void notifyWishList(Context context, ArrayList<WishItemBean> wishItems, int adapterType) {
        this.mContext = context;
        this.wishItems = wishItems;
        this.adapterType = adapterType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on the adapter, not on the row, since viewType is ignored and
        // adapterType decides.
        int layout = adapterType == TYPE_WISHLIST ? R.layout.wishlist_item : R.layout.property_item;
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), adapterType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (adapterType == TYPE_WISHLIST) {
            WishItemBean item = wishItems.get(position);
            holder.imgViewIcon.setTag(item.getImageUrl());
            holder.txtViewheading.setText(item.getTitle());
            holder._price.setText(item.getPrice());
            holder._actualPrice.setText(item.getActualPrice());
        } else {
            holder.txtViewPropertie.setText(mDataset.get(position));
            // Only the chip whose position equals selectedSize gets the selected background; with
            // selectedSize 2, the third chip is highlighted.
            holder.txtViewPropertie.setBackgroundResource(position == selectedSize
                    ? R.drawable.selectedproperties : R.drawable.unselectedpropertie);
            // The colour comes from the text_color preference that HomeActivity saves from the
            // launch data; Color.parseColor throws on the empty default, so that value must
            // already be stored.
            holder.txtViewPropertie.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color", "")));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list that matches the current type; the other list may be null.
        return adapterType == TYPE_WISHLIST ? wishItems.size() : mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Main_Adapter adapter;
        public View layoutView;
        public TextView txtViewPropertie;
        public TextView txtViewheading;
        public TextView _price;
        public TextView _actualPrice;
        public BaseImageView imgViewIcon;

        public ViewHolder(Main_Adapter adapter, View view, int adapterType) {
            super(view);
            this.adapter = adapter;
            this.layoutView = view;
            // Only the views that this type's layout has are looked up, and the fields for the
            // other types stay null. A type other than 5, 6 or 7 leaves every field null and sets
            // no click listener.
            switch (adapterType) {
                case Main_Adapter.TYPE_WISHLIST:
                    txtViewheading = (TextView) view.findViewById(R.id.product_name);
                    _price = (TextView) view.findViewById(R.id.price);
                    _actualPrice = (TextView) view.findViewById(R.id.actualprice);
                    imgViewIcon = (BaseImageView) view.findViewById(R.id.product_imageView);
                    layoutView.setOnClickListener(new WishlistProductClickListener(this, adapter));
                    view.findViewById(R.id.remove).setOnClickListener(new WishlistRemoveClickListener(this, adapter));
                    break;
                case Main_Adapter.TYPE_SIZE:
                    txtViewPropertie = (TextView) view.findViewById(R.id.propertyChip);
                    layoutView.setOnClickListener(new SizeSelectClickListener(this, adapter));
                    break;
                case Main_Adapter.TYPE_COLOR:
                    txtViewPropertie = (TextView) view.findViewById(R.id.propertyChip);
                    layoutView.setOnClickListener(new ColorSelectClickListener(this, adapter));
                    break;
            }
        }
    }
}
