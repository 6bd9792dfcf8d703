/*
 * Shows a cart as a list whose rows are either products or one closing summary row, told apart by
 * whether the bean has an item id. The owner feeds rows in through notifyDataSet, which also saves
 * them to the cart database. Row buttons get listener objects that hold this adapter. A request's
 * reply comes back through onRequestCompleted, which replaces the list, appends a fresh summary
 * bean, saves the rows again and asks UpdateCartTotal for the new total before the list is
 * redrawn.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.WishItemBean;
import com.dortevel.catalog.db.CartDBHelper;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.listener.UpdateCartTotal;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;

import java.util.ArrayList;

/* The cart's rows (quantity, remove, move to wishlist), then a last summary row with the total and checkout */
public class Cart_Adapter extends BaseAdapter implements AppRequest {

    /**
     * Row types for getItemViewType; getViewTypeCount returns 2, so the ListView keeps separate
     * recycled views for each layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SUMMARY = 1;

    Context mContext;
    ArrayList<Cart_Bean> cartItemList;
    int cartTotal;
    String cartId;
    /**
     * Read in onRequestCompleted to choose between the wishlist branch and the deleted-from-cart
     * branch; tempWishlistPosition is the row whose item is copied into the wishlist there.
     */
    boolean addedToWishlist;
    int tempWishlistPosition;
    private final UpdateCartTotal updateCartTotal;

    public Cart_Adapter(Context context, ArrayList<Cart_Bean> cartItems, UpdateCartTotal updateCartTotal, int cartTotal) {
        this.mContext = context;
        this.cartItemList = cartItems;
        this.updateCartTotal = updateCartTotal;
        this.cartTotal = cartTotal;
    }

    /**
     * Replaces the rows, total and cart id together and mirrors the rows into CartDBHelper so the
     * stored cart matches what is shown. No summary bean is added here, so the list must already
     * end with one if a summary row is wanted.
     */
    public void notifyDataSet(ArrayList<Cart_Bean> cartItems, int cartTotal, String cartId) {
        this.cartItemList = cartItems;
        this.cartTotal = cartTotal;
        this.cartId = cartId;
        CartDBHelper.getInstance(mContext).setCartItems(cartItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cartItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return cartItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A bean with no item id is the summary row; for example, two products plus the appended
        // summary give the types 0, 0, 1.
        return cartItemList.get(position).getItemId() == null ? TYPE_SUMMARY : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cart_Bean item = cartItemList.get(position);
        // Any convertView handed in here was inflated from the summary layout, because recycling
        // follows the view type.
        if (getItemViewType(position) == TYPE_SUMMARY) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cart_summary_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.totalAmount)).setText(String.valueOf(cartTotal));
            convertView.findViewById(R.id.checkout).setOnClickListener(new CartCheckoutClickListener(this));
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cart_item, parent, false);
        }
        BaseImageView image = (BaseImageView) convertView.findViewById(R.id.product_imageView);
        image.setTag(item.getItemImage());
        image.getMyJson();
        ((TextView) convertView.findViewById(R.id.product_name)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.price)).setText(item.getPrice());
        ((TextView) convertView.findViewById(R.id.actualprice)).setText(item.getActualPrice());
        ((TextView) convertView.findViewById(R.id.propertiesText)).setText(item.getSize() + " " + item.getColor());

        Spinner quantity = (Spinner) convertView.findViewById(R.id.quantity);
        // The old listener is removed before the adapter and selection are set, so setting up a
        // recycled spinner does not report a change for the row it showed before.
        quantity.setOnItemSelectedListener(null);
        quantity.setAdapter(ArrayAdapter.createFromResource(mContext, R.array.quantityArray, android.R.layout.simple_spinner_item));
        quantity.setTag(position);
        // The spinner index is the quantity minus one, so a quantity of 3 selects index 2; false
        // skips the selection animation.
        quantity.setSelection(item.getQuantity() - 1, false);
        quantity.setOnItemSelectedListener(new CartQuantityListener(this));

        convertView.findViewById(R.id.delete).setOnClickListener(new CartDeleteClickListener(this, position));
        TextView wishlist = (TextView) convertView.findViewById(R.id.moveToWishlist);
        wishlist.setTag(item.getItemId());
        // The label switches to the remove text when the item's id is already in the local
        // wishlist database.
        wishlist.setText(WishlistDBHelper.getInstance(mContext).getWishItemIds().contains(item.getItemId())
                ? R.string.remove_from_wishlist : R.string.move_to_wishlist);
        wishlist.setOnClickListener(new CartWishlistClickListener(this, position));
        return convertView;
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param) {
        ResponseBean responseBean = new Gson().fromJson(String.valueOf(task.getJsonResponse()), ResponseBean.class);
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(task, param);
            return;
        }
        // A non-success reply shows the server's error message and leaves the list and databases
        // untouched.
        if (!responseBean.getResponse().result.equalsIgnoreCase("success")) {
            Utility.displayToastMessage(responseBean.getResponse().errorMsg);
            return;
        }
        if (addedToWishlist) {
            // The moved product is read from the old list here, before cartItemList is replaced
            // below, because the saved position refers to the old rows.
            Cart_Bean moved = cartItemList.get(tempWishlistPosition);
            WishlistDBHelper.getInstance(mContext).insert(new WishItemBean(moved.getTitle(), moved.getItemImage(),
                    moved.getItemId(), moved.getActualPrice(), moved.getPrice()));
            Utility.displayToastMessage(R.string.added_to_wish_list);
        } else {
            Utility.displayToastMessage(R.string.deleted_from_cart);
        }
        // the reply lists the cart as it now stands
        ArrayList<Cart_Bean> items = responseBean.getScreen_data().getCart();
        // A summary bean without an item id becomes the last row; an empty cart gets none, so the
        // list stays empty.
        if (!items.isEmpty()) {
            Cart_Bean summary = new Cart_Bean();
            summary.setTitle("Cart summery");
            items.add(summary);
        }
        cartItemList = items;
        CartDBHelper.getInstance(mContext).setCartItems(items);
        // The total comes from the UpdateCartTotal callback rather than from the reply, and it
        // must be set before notifyDataSetChanged redraws the summary row.
        cartTotal = updateCartTotal.getTotal();
        notifyDataSetChanged();
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param) {
        Utility.displayToastMessage(R.string.request_failed);
    }
}
