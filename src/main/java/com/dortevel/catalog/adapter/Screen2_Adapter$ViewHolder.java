package com.dortevel.catalog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

public class Screen2_Adapter$ViewHolder extends RecyclerView.ViewHolder {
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


    public Screen2_Adapter$ViewHolder(Screen2_Adapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        try {
            this.layoutView = view;
            this.txtViewheading = (HtmlTextView)view.findViewById(R.id.title);
            this.txtView_heart = (TextView)view.findViewById(R.id.heart);
            this.imgViewIcon = (BaseImageView)view.findViewById(R.id.imageView1);
            this.layoutView.setOnClickListener(new CategoryClickListener2(this, adapter));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
