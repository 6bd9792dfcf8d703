/*
 * Routes a tap on a category view to the next screen. The category id and a child-category flag
 * are read from the view's tags, and a Screen_2 or Screen_3 fragment is built with the id under
 * "category_id" and shown by HomeActivity. Only the Screen_2 path goes onto the back stack and
 * bumps the adapter's fragmentCount.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.Screen_2;
import com.dortevel.catalog.ui.fragment.Screen_3;

class SubCategoryClickListener implements View.OnClickListener {

    private final Screen2_Adapter.ViewHolder holder;
    private final Screen2_Adapter adapter;

    SubCategoryClickListener(Screen2_Adapter.ViewHolder holder, Screen2_Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            String categoryId = (String) v.getTag(R.string._tag_category_id);
            String isChildCategory = (String) v.getTag(R.string._tag_is_child_category);
            // A null or empty category id leaves the screen unchanged.
            if (categoryId != null && !categoryId.isEmpty()) {

                Fragment fragment;
                // The flag is compared case-insensitively: "1" opens Screen_2, any other value
                // opens Screen_3.
                if (isChildCategory.equalsIgnoreCase("1")) {
                    fragment = new Screen_2();
                } else {
                    fragment = new Screen_3();
                }

                Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                fragment.setArguments(bundle);

                // For example, tags "42" and "1" give a Screen_2 with category_id "42" pushed with
                // back stack, and fragmentCount goes from 0 to 1.
                if (isChildCategory.equalsIgnoreCase("1")) {
                    holder.adapter.fragmentCount++;
                    ((HomeActivity) holder.adapter.mContext).showScreenWithBackStack(fragment);
                } else {
                    ((HomeActivity) holder.adapter.mContext).showScreen(fragment);
                }
            }
        }
    }
}
