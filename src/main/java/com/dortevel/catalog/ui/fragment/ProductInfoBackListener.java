/*
 * Click listener for the product info back button: it triggers the hosting activity's back press,
 * then casts that activity to HomeActivity to show its toolbar again.
 */
package com.dortevel.catalog.ui.fragment;

import android.view.View;

import com.dortevel.catalog.ui.activity.HomeActivity;

class ProductInfoBackListener implements View.OnClickListener {
    final ProductInfo_Screen productInfoScreen;

    ProductInfoBackListener(ProductInfo_Screen productinfoscreen) {
        productInfoScreen = productinfoscreen;

    }

    @Override
    public void onClick(View view) {
        // A null activity or a host that is not HomeActivity throws here; the exception is only
        // printed.
        try {
            productInfoScreen.getActivity().onBackPressed();
            ((HomeActivity) productInfoScreen.getActivity()).showToolBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
