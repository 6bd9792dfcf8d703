/*
 * Toggles the selected product in the wishlist database. If the id from AdapterItemSelection is
 * already stored, it is deleted. Otherwise a WishItemBean built from the product screen's data is
 * inserted. A toast reports which happened. The database is then queried again, and the heart icon
 * is set from what is actually stored rather than from the branch taken.
 */
package com.dortevel.catalog.ui.fragment;

import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.AdapterItemSelection;
import com.dortevel.catalog.beans.WishItemBean;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.utils.Utility;

class WishListToggleListener implements View.OnClickListener {

    final ProductInfo_Screen productInfoScreen;

    WishListToggleListener(ProductInfo_Screen productinfoscreen) {
        productInfoScreen = productinfoscreen;
    }

    @Override
    public void onClick(View v) {
        // Membership is checked with the id held by AdapterItemSelection, while the insert below
        // uses the item id from the screen data.
        if (WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).getWishItemIds().contains(AdapterItemSelection.getItemId())) {

            WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).deleteWishListItem(AdapterItemSelection.getItemId());

            Utility.displayToastMessage(R.string.removed_from_wish_list);

        } else {

            // Image stays an empty string when the product has no images; otherwise the first
            // image URL is used.
            String image = new String();
            if (productInfoScreen.screenData.elements.getImages() !=null && productInfoScreen.screenData.elements.getImages().size()>0)
                image = productInfoScreen.screenData.elements.getImages().get(0).getImageurl();
            // The bean receives title, image, item id, actual price, then price, in that order.
            WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).insert(new WishItemBean(productInfoScreen.screenData.getScreenProperties().getTitle(), image, productInfoScreen.screenData.elements.getItemid(), productInfoScreen.screenData.elements.getActualprice(), productInfoScreen.screenData.elements.getPrice()));

            Utility.displayToastMessage(R.string.added_to_wish_list);
        }

        // Reading the ids again keeps the icon in line with the database even if the insert or
        // delete changed nothing.
        if (WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity)
                .getWishItemIds().contains(AdapterItemSelection.getItemId())) {
            productInfoScreen.like_icon.setText(R.string.heartselected_icon);
        } else {
            productInfoScreen.like_icon.setText(R.string.heart_icon);
        }

    }
}
