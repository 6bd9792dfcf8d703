/*
 * Opens a ProductInfo_Screen for the product whose id is tagged on the clicked view. The id goes
 * into the screen's arguments under "productId", and the screen is shown by casting the adapter's
 * mContext to HomeActivity and calling showScreen.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;

class ShowCaseProductClickListener implements View.OnClickListener {

    private final ShowCaseAdapter adapter;

    ShowCaseProductClickListener(ShowCaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A view without this tag gives null, and the click is then ignored.
        String productId = (String) v.getTag(R.string._tag_product_id);
        if (productId != null) {
            ProductInfo_Screen productDetail = new ProductInfo_Screen();
            Bundle bundle = new Bundle();
            bundle.putString("productId", productId);
            productDetail.setArguments(bundle);
            ((HomeActivity) adapter.mContext).showScreen(productDetail);
        }
    }
}
