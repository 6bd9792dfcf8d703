package com.dortevel.catalog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.BaseImageView;

public class Main_Adapter$ViewHolder extends RecyclerView.ViewHolder {
    final Main_Adapter adapter;
    public View layoutView;
    public TextView txtViewPropertie;
    public TextView txtViewheading;
    public TextView _price;
    public TextView _actualPrice;
    public BaseImageView imgViewIcon;

    public Main_Adapter$ViewHolder(Main_Adapter adapter, View view, int adapterType) {
        super(view);
        this.adapter = adapter;
        this.layoutView = view;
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
