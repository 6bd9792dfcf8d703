package com.dortevel.catalog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

public class Screen3_Adapter$ViewHolder extends RecyclerView.ViewHolder {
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

    public Screen3_Adapter$ViewHolder(Screen3_Adapter adapter, View view) {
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
