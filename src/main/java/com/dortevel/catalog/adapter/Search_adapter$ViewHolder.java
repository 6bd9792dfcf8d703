package com.dortevel.catalog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.BaseImageView;

public class Search_adapter$ViewHolder extends RecyclerView.ViewHolder {
    final Search_adapter adapter;
    public TextView txtViewheading;
    public TextView textViewSubheading;
    public TextView txtViewPropertie;
    public TextView _price;
    public TextView _actualPrice;
    public TextView txtView_share;
    public BaseImageView imgViewIcon;
    public View layoutView;

    public Search_adapter$ViewHolder(Search_adapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        try {
            this.txtViewheading = (TextView)view.findViewById(R.id.title);
            this._price = (TextView)view.findViewById(R.id.offered_cost);
            this._actualPrice = (TextView)view.findViewById(R.id.actual_cost);
            this.imgViewIcon = (BaseImageView)view.findViewById(R.id.imageView1);
            this.imgViewIcon.setOnClickListener(new SearchProductClickListener(this, adapter));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
