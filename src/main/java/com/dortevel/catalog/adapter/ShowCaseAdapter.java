/*
 * Binds showcase products into RecyclerView cards showing name, special price, a discount badge,
 * an image URL and a product id. The discount percentage comes from the actual and special price
 * strings, and the text colours come from app preferences. Data reaches some views only through
 * tags: the heading goes through the tag read by setMyText, the image URL is stored as the image
 * view's tag, and the product id sits under a keyed tag on the row view. One
 * ShowCaseProductClickListener, created with the adapter, is attached to every row, so a click
 * goes to the listener together with the tagged view.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Showcase_array;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

import java.util.ArrayList;

public class ShowCaseAdapter extends RecyclerView.Adapter<ShowCaseAdapter.ViewHolder> {

	private ArrayList<Showcase_array> showcase_products;
	Context mContext;  
	private int selectedSize=-1;
	private Animation animation;
	private int adapterType;
	public ShowCaseAdapter(Context context,ArrayList<Showcase_array> showcase_prod){
		this.mContext=context;
		this.showcase_products = showcase_prod;
		animation = AnimationUtils.loadAnimation(mContext, R.anim.fade);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.offercatagory_items, parent, false);
		ViewHolder slideShowMenuHolder=new ViewHolder(this,itemView);
		// Holders are never recycled, so a discount badge hidden with GONE in one bind cannot
		// carry over to another product's card, even though no branch sets it back to visible.
		slideShowMenuHolder.setIsRecyclable(false);
		return slideShowMenuHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		try {


			float discountPercentage;
			try {
				float sprice = Float.parseFloat(showcase_products.get(position).getActualprice());
				float psprice = Float.parseFloat(showcase_products.get(position).getSpecial_price());

				// An actual price of 200 and a special price of 150 give (200 - 150) * 100 / 200 =
				// 25, shown as "25% off".
				discountPercentage =  (sprice - psprice)* 100 / sprice;
			} catch (NumberFormatException e) {
				// A price string that is not a number gives NaN, and the badge is then hidden.
				discountPercentage = Float.NaN;
			}

			// The badge is hidden when there is no discount or the division failed: an actual
			// price of 0 gives an infinite value, or NaN when both prices are 0.
			if(discountPercentage !=0 && ! Float.isNaN(discountPercentage) && ! Float.isInfinite(discountPercentage)) {
				// No decimals are shown, so 33.33 is displayed as "33".
				String strDiscountPercentage = String.format("%.0f", discountPercentage);
				holder.textDiscount.setText(strDiscountPercentage + "% off");
				// A malformed colour preference makes parseColor throw, and the outer catch then
				// leaves the rest of this card unbound.
				holder.textDiscount.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("discount_color","#000000")));
			}else {
				holder.textDiscount.setVisibility(View.GONE);
			}

			// The heading is passed only through the tag, so setMyText is called after the tag is
			// set.
			holder.txtViewheading.setTag(showcase_products.get(position).getItemheading());
			holder.txtViewheading.setMyText();
			holder.txtViewheading.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color", "#000000")));


			holder.textViewSubheading.setText(showcase_products.get(position).getSpecial_price());
			holder.textViewSubheading.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color", "#000000")));


			// Concatenating with an empty string turns a null URL into the text "null" instead of
			// a null tag.
			holder.imgViewIcon.setTag(""+ showcase_products.get(position).getImageurl());

			// The click listener gets the row view, and the product id stored under this key
			// travels with it.
			holder.layoutView.setTag(R.string._tag_product_id, showcase_products.get(position).getItemid());
		}catch (Exception e) {
			e.printStackTrace();
		}

    }

	@Override
	public int getItemCount() {
		return showcase_products.size();
	}
	/**
	 * Field initializers run when the adapter is constructed, so productClick is set before any
	 * ViewHolder constructor reads it, and all rows share this one listener.
	 */
	View.OnClickListener productClick = new ShowCaseProductClickListener(this);

	public static class ViewHolder extends RecyclerView.ViewHolder{

		public View layoutView;
		public HtmlTextView txtViewheading;
		public BaseImageView imgViewIcon;
		TextView textViewSubheading;
		TextView txtView_cart,txtView_heart,txtView_share;
		TextView txtViewPropertie,textDiscount;
		TextView _actualPrice,_price;
		final ShowCaseAdapter adapter;
		public ViewHolder(ShowCaseAdapter adapter,View view) {
			super(view);
			this.adapter = adapter;
			this.layoutView=view;
			txtViewheading=(HtmlTextView) view.findViewById(R.id.product_name);
			textViewSubheading=(TextView) view.findViewById(R.id.special_price);
			imgViewIcon=(BaseImageView) view.findViewById(R.id.product_imageView);
			textDiscount = (TextView)view.findViewById(R.id.discount_percentage);
			// The click is attached to the whole card rather than to a child view, so a tap
			// anywhere on the card goes to the shared listener.
			layoutView.setOnClickListener(adapter.productClick);

		}

	}
}
