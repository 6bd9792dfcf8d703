/*
 * Opens the next catalog screen when a category tile is tapped, using the category id and a
 * child-category marker held in the view's resource-keyed tags. A marker of "1" leads to Screen_2
 * and anything else to Screen_3. The chosen fragment receives the id under "category_id" before
 * HomeActivity shows it.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.Screen_2;
import com.dortevel.catalog.ui.fragment.Screen_3;

class CategoryClickListener implements View.OnClickListener {

    final CatagoryAdapter adapter;

    CategoryClickListener(CatagoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        String itemId = (String) view.getTag(R.string._tag_screen_id);
        String isChildCagory = (String) view.getTag(R.string._tag_is_child_category);
        Log.e("###itemId", "122345" + itemId);
        if (itemId != null) {
            // A view with an id tag must also carry the child-category tag, since this
            // dereferences it unchecked.
            if (isChildCagory.equalsIgnoreCase("1")) {
                fragment = new Screen_2();
            } else {
                fragment = new Screen_3();
            }

            Bundle bundle = new Bundle();
            bundle.putString("category_id", itemId);
            fragment.setArguments(bundle);
            ((HomeActivity) adapter.mContext).showScreen(fragment);
        }
    }
}
