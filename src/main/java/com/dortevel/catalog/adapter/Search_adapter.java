/*
 * Binds Product_array search results to row_search_layout rows with name, offer and list price,
 * and an image. Unlike Screen3_Adapter it keeps no wish-list state and sets plain text on a
 * TextView heading. It puts the product id, image URL and position as tags on the image view,
 * whose SearchProductClickListener, given the holder and the adapter, handles the click.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Product_array;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;

import java.util.ArrayList;

public class Search_adapter extends RecyclerView.Adapter<Search_adapter.ViewHolder> {

    Context mContext;
    private ArrayList<Product_array> productArrays;
    private Animation animation;
    private int adapterType;
    private int selectedSize = -1;
    /**
     * Returned as the adapter's own list, which the constructor starts empty.
     */
    public ArrayList<Integer> getUpdatedPosition() {
        return updatedPosition;
    }
    public void setUpdatedPosition(ArrayList<Integer> updatedPosition) {
        this.updatedPosition = updatedPosition;
    }
    ArrayList<Integer> updatedPosition;
    public Search_adapter(Context context , ArrayList<Product_array> product_array)
    {
        mContext = context;
        updatedPosition = new ArrayList<>();

        this.productArrays = product_array;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.fade);

    }

    /**
     * Replaces the results by reference and redraws every row; unlike Screen3_Adapter, no
     * wish-list data is reloaded.
     */
    public void notifyItems(ArrayList<Product_array> productArrays)
    {
        this.productArrays = productArrays;
        this.notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder vh = null;
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_layout, parent, false);
            vh = new ViewHolder(this, v);
            // Holders are marked non-recyclable, so each one leaving the screen is discarded
            // rather than pooled.
            vh.setIsRecyclable(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            Product_array product_array = productArrays.get(position);
            holder.imgViewIcon.setAnimation(animation);
            holder.txtViewheading.setTypeface(Utility.getFont(mContext));
            // The heading goes through setText as a String, so any markup in it appears as literal
            // text rather than being rendered.
            holder.txtViewheading.setText(product_array.getItemheading());
            holder.txtViewheading.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color","")));
            holder._price.setText(product_array.getPrice());
            holder._price.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("discount_color","")));
            holder._actualPrice.setText(product_array.getActualprice());
            holder._actualPrice.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color","")));
            // An offer price strikes through the list price; a null or empty one hides the offer
            // view as INVISIBLE, so its slot stays in the layout.
            if(product_array.getPrice()!=null && !product_array.getPrice().isEmpty()){
                holder._actualPrice.setPaintFlags(holder._actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder._price.setVisibility(View.INVISIBLE);
            }
            // All three tags sit on the image view, not the row, because that is the view the
            // click listener is attached to; the position tag reuses the screen_3 key.
            holder.imgViewIcon.setTag(R.string._tag_product_id, productArrays.get(position).getItemid());
            holder.imgViewIcon.setTag(productArrays.get(position).getImageurl());
            holder.imgViewIcon.setTag(R.string.screen_3_clicked_position_tag,position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return productArrays.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Search_adapter adapter;
        public TextView txtViewheading;
        public TextView textViewSubheading;
        public TextView txtViewPropertie;
        public TextView _price;
        public TextView _actualPrice;
        public TextView txtView_share;
        public BaseImageView imgViewIcon;
        public View layoutView;

        public ViewHolder(Search_adapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            try {
                // layoutView is never assigned here and stays null, as do textViewSubheading,
                // txtViewPropertie and txtView_share.
                this.txtViewheading = (TextView)view.findViewById(R.id.title);
                this._price = (TextView)view.findViewById(R.id.offered_cost);
                this._actualPrice = (TextView)view.findViewById(R.id.actual_cost);
                this.imgViewIcon = (BaseImageView)view.findViewById(R.id.imageView1);
                // Only taps on the image reach a listener from this class; the rest of the row has
                // none.
                this.imgViewIcon.setOnClickListener(new SearchProductClickListener(this, adapter));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
