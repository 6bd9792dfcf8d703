/*
 * Binds Product_array entries to items_screen3 rows showing name, offer and list price, discount,
 * and a heart toggle for the wish list. The wish-list state is a snapshot of item ids read from
 * WishlistDBHelper in the constructor and again in notifyItems. onBindViewHolder marks a heart as
 * selected when the product id is in that snapshot. Each ViewHolder wires a WishlistClickListener
 * to the heart and a ProductClickListener to the whole row, both given the holder and adapter, and
 * the heart and row carry the position and product id as tags.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Product_array;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

public class Screen3_Adapter extends RecyclerView.Adapter<Screen3_Adapter.ViewHolder> {

    Context mContext;
  ArrayList<Product_array> productArrays;
    ArrayList<Integer> updatedPosition;
    private Animation animation;
    private int adapterType;
    int selectedSize = -1;
    List<String> wishListids;
    /**
     * Starts as an empty list from the constructor and is returned as the adapter's own instance,
     * so callers that edit it change the adapter's list.
     */
    public ArrayList<Integer> getUpdatedPosition() {
        return updatedPosition;
    }
    public void setUpdatedPosition(ArrayList<Integer> updatedPosition) {
        this.updatedPosition = updatedPosition;
    }

    public Screen3_Adapter(Context context, ArrayList<Product_array> product_array) {

        mContext = context;
        updatedPosition = new ArrayList<>();
        // A failed read is swallowed and leaves wishListids null, and binding then shows every
        // heart unselected.
        try{
            wishListids = WishlistDBHelper.getInstance(mContext).getWishItemIds();
            Log.e("wishListids", "" + wishListids);
        }catch(Exception e){}
        this.productArrays = product_array;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.fade);
    }

    /**
     * Swaps the product list and re-reads the wish-list ids before redrawing, so hearts match the
     * database; unlike the constructor, a failed read here is not caught.
     */
    public void notifyItems(ArrayList<Product_array> productArrays)
    {
        this.productArrays = productArrays;
        wishListids = WishlistDBHelper.getInstance(mContext).getWishItemIds();
        this.notifyDataSetChanged();
    }


    /**
     * Redraws using wishListids as it stands; nothing is reloaded from the database, so a change
     * there shows only after notifyItems.
     */
    public void updateWishListItems(){
        this.notifyDataSetChanged();
    }

    /**
     * Keeps each element of list1 that list2 contains, in list1's order and with list1's
     * duplicates: [a, b, a] with [a] gives [a, a]. Each test is a contains call on list2, so the
     * cost grows with the product of the two sizes.
     */
    public <T> List<T> intersection(List<T> list1, List<T> list2) {
        List<T> list = new ArrayList<T>();

        for (T t : list1) {
            if(list2.contains(t)) {
                list.add(t);
            }
        }

        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder vh = null;
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_screen3, parent, false);
            vh = new ViewHolder(this, v);
            vh.setIsRecyclable(false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        try {

            // The heart's tag is the adapter position as an Integer, set before anything that can
            // throw, so it is present even when a later step fails.
            holder.txtView_heart.setTag(i);
            holder.txtView_heart.setTextColor(Color.parseColor(Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).getString("theme_color", "")));
            Product_array product_array = productArrays.get(i);
            holder.imgViewIcon.setAnimation(animation);
            holder.txtViewheading.setTypeface(Utility.getFont(mContext));
            holder.txtViewheading.setTag(product_array.getItemheading());
            holder.txtViewheading.setMyText();
            holder.txtViewheading.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color", "")));
            // A missing or empty discount leaves the label's text untouched, though its color is
            // still set; "20%" shows as "20% off".
            if (product_array.getDiscount() != null && !product_array.getDiscount().isEmpty()) {
                holder.discount_percentage.setText(product_array.getDiscount() + " " + "off");
            }
            holder.discount_percentage.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("discount_color", "")));
            holder._price.setText(product_array.getPrice());
            holder._price.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("discount_color", "")));
            holder._actualPrice.setText(product_array.getActualprice());
            holder._actualPrice.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color", "")));
            // With an offer price the list price is struck through, e.g. "699" crossed out beside
            // "499"; without one the offer view turns INVISIBLE and keeps its space in the layout.
            if (product_array.getPrice() != null && !product_array.getPrice().isEmpty()) {
                holder._actualPrice.setPaintFlags(holder._actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder._price.setVisibility(View.INVISIBLE);
            }
            holder.txtView_heart.setTypeface(Utility.getFont(mContext));
            holder.txtView_heart.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("theme_color", "")));
            // The row carries the product id and position under string resource keys, where the
            // ProductClickListener given this holder can reach them.
            holder.layoutView.setTag(R.string._tag_product_id, product_array.getItemid());
            holder.imgViewIcon.setTag(product_array.getImageurl());
            holder.imgViewIcon.setTag(R.id.span_tag, "2");
            holder.layoutView.setTag(R.string.screen_3_clicked_position_tag, i);
            // Membership uses equals on the id strings, so a product id must match a stored id
            // exactly to show the selected heart.
            if (wishListids != null && wishListids.contains(product_array.getItemid())) {
                holder.txtView_heart.setText(R.string.heartselected_icon);
                holder.txtView_heart.invalidate();
            } else {
                holder.txtView_heart.setText(R.string.heart_icon);
                holder.txtView_heart.invalidate();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return productArrays.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Screen3_Adapter adapter;
        public HtmlTextView txtViewheading;
        public TextView textViewSubheading;
        public TextView txtViewPropertie;

        public TextView txtView_heart;
        public TextView txtView_share;

        public TextView _price;
        public TextView _actualPrice;
        public TextView discount_percentage;

        public BaseImageView imgViewIcon;
        public View layoutView;

        public ViewHolder(Screen3_Adapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            try {
                this.layoutView = view;
                this.txtViewheading = (HtmlTextView)view.findViewById(R.id.title);
                this.txtView_heart = (TextView)view.findViewById(R.id.heart);
                this._price = (TextView)view.findViewById(R.id.offered_cost);
                this._actualPrice = (TextView)view.findViewById(R.id.actual_cost);
                this.discount_percentage = (TextView)view.findViewById(R.id.discount_percentage);
                this.imgViewIcon = (BaseImageView)view.findViewById(R.id.imageView1);
                this.txtView_heart.setOnClickListener(new WishlistClickListener(this, adapter));
                this.layoutView.setOnClickListener(new ProductClickListener(this, adapter));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
