/*
 * Binds Preference_array entries to items_screen2 rows in a RecyclerView: heading text, image URL,
 * and the category id and child flag stored as tags on the row view. Each ViewHolder attaches a
 * SubCategoryClickListener to its row, given the holder and the adapter, so a click can reach the
 * tags set in onBindViewHolder.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Preference_array;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

import java.util.ArrayList;

public class Screen2_Adapter extends RecyclerView.Adapter<Screen2_Adapter.ViewHolder> {

    Context mContext;
    private ArrayList<Preference_array> preferenceArrays;
    private Animation animation;
    private int adapterType;
    private int selectedSize = -1;
    public int fragmentCount =0 ;

    public Screen2_Adapter(Context context, ArrayList<Preference_array> preference_array) {

        mContext = context;
        this.preferenceArrays = preference_array;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.fade);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder vh = null;
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_screen2, parent, false);
            vh = new ViewHolder(this, v);
            // setIsRecyclable(false) keeps RecyclerView from pooling this holder, so a holder that
            // leaves the screen is dropped and fresh ones are inflated as rows scroll in.
            vh.setIsRecyclable(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.txtViewheading.setTypeface(Utility.getFont(mContext));
            // Each step reads preferenceArrays.get(position) afresh; an out-of-range position or a
            // null entry ends in the catch with the row only partly bound.
            holder.txtViewheading.setTag(preferenceArrays.get(position).getItemheading());
            holder.txtViewheading.setMyText();

            // No image request is made in this adapter; the image view receives only the URL as
            // its plain tag and the string "2" under R.id.span_tag.
            holder.imgViewIcon.setTag(preferenceArrays.get(position).getImageurl());
            holder.imgViewIcon.setTag(R.id.span_tag, "2");

            // Category id and child flag are keyed by string resource ids on the row view, where
            // the click listener, given this holder, can reach them.
            holder.layoutView.setTag(R.string._tag_category_id,preferenceArrays.get(position).getItemid());
            holder.layoutView.setTag(R.string._tag_is_child_category,preferenceArrays.get(position).getIs_child_category());
        }
        catch (Exception e){
            e.printStackTrace();
        }
       }
        @Override
    public int getItemCount() {
            return preferenceArrays.size();
        }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Screen2_Adapter adapter;
        public HtmlTextView txtViewheading;
        public TextView textViewSubheading;
        public TextView txtViewPropertie;

        public TextView txtView_heart;
        public TextView txtView_cart;
        public TextView txtView_share;

        public BaseImageView imgViewIcon;
        public View layoutView;
        public TextView _actualPrice;
        public TextView _price;


        public ViewHolder(Screen2_Adapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            try {
                // Only layoutView, txtViewheading, txtView_heart and imgViewIcon are assigned; the
                // other public view fields stay null.
                this.layoutView = view;
                this.txtViewheading = (HtmlTextView)view.findViewById(R.id.title);
                this.txtView_heart = (TextView)view.findViewById(R.id.heart);
                this.imgViewIcon = (BaseImageView)view.findViewById(R.id.imageView1);
                this.layoutView.setOnClickListener(new SubCategoryClickListener(this, adapter));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
