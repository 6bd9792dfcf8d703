package com.dortevel.catalog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

public class ShowCaseAdapter$ViewHolder extends RecyclerView.ViewHolder{

	public View layoutView;
	public HtmlTextView txtViewheading;
	public BaseImageView imgViewIcon;
	TextView textViewSubheading;
	TextView txtView_cart,txtView_heart,txtView_share;
	TextView txtViewPropertie,textDiscount;
	TextView _actualPrice,_price;
	final ShowCaseAdapter adapter;
	public ShowCaseAdapter$ViewHolder(ShowCaseAdapter adapter,View view) {
		super(view);
		this.adapter = adapter;
		this.layoutView=view;
		txtViewheading=(HtmlTextView) view.findViewById(R.id.product_name);
		textViewSubheading=(TextView) view.findViewById(R.id.special_price);
		imgViewIcon=(BaseImageView) view.findViewById(R.id.product_imageView);
		textDiscount = (TextView)view.findViewById(R.id.discount_percentage);
		layoutView.setOnClickListener(adapter.productClick);

	}

}
