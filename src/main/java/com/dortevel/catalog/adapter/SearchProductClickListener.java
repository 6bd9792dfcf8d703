/*
 * Opens the product detail screen from a tapped search result. The tagged product id becomes the
 * "productId" argument of a new ProductInfo_Screen, shown through the HomeActivity that hosts the
 * adapter. The tagged row position is first added to the Search_adapter's updatedPosition list.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;

class SearchProductClickListener implements View.OnClickListener {

    private final Search_adapter.ViewHolder holder;
    private final Search_adapter adapter;

    SearchProductClickListener(Search_adapter.ViewHolder holder, Search_adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            String productId = (String) v.getTag(R.string._tag_product_id);
            // Nothing happens when the view carries no product id tag.
            if (productId != null) {
                holder.adapter.updatedPosition.add((Integer) v.getTag(R.string.screen_3_clicked_position_tag));
                ProductInfo_Screen productDetail = new ProductInfo_Screen();
                Bundle bundle = new Bundle();
                bundle.putString("productId", productId);
                productDetail.setArguments(bundle);
                ((HomeActivity) holder.adapter.mContext).showScreen(productDetail);
            }
        }
    }
}
