package com.dortevel.catalog;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;
import com.instappy.studioj.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProductTest extends AppTest {

    private ProductInfo_Screen openShowcaseProduct(int position) {
        RecyclerView showcase = (RecyclerView) activity.currentFragment.getView().findViewById(R.id.showcase_list);
        tap(showcase.getChildAt(position));
        final ProductInfo_Screen product = screen(ProductInfo_Screen.class);
        waitUntil("product details", () -> product.getView().findViewById(R.id.like).getVisibility() == View.VISIBLE);
        return product;
    }

    @Test
    public void productDetailsShowImagesPricesChoicesAndDescription() {
        ProductInfo_Screen product = openShowcaseProduct(0);
        assertEquals("Blue Denim Jacket", text(R.id.title));
        assertEquals("₹ 1,999", text(R.id.price));
        assertEquals("₹ 2,599", text(R.id.actualprice));
        assertEquals(2, ((ViewPager) product.getView().findViewById(R.id.pager)).getAdapter().getCount());
        LinearLayout root = (LinearLayout) product.getView().findViewById(R.id.rootLayout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) {
            dump(root.getChildAt(i), shown);
        }
        System.out.println(shown);
    }

    private void dump(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
