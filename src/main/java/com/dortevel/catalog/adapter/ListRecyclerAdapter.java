/*
 * Shows each Order as an order_item row with its number, date, total and status. Each ViewHolder
 * finds its four TextViews once, and onBindViewHolder fills them for the bound position.
 * getItemCount treats a null list as empty.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Order;

import java.util.List;

/* The user's orders */
public class ListRecyclerAdapter extends RecyclerView.Adapter<ListRecyclerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called.
     */
    private List<Order> orders;

    public ListRecyclerAdapter(Context context, List<Order> orders, RecyclerView recyclerView) {
        this.mContext = context;
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = orders.get(position);
        // The order id is the format argument of the order_number string resource.
        holder.orderId.setText(mContext.getString(R.string.order_number, order.getOrder_id()));
        holder.date.setText(order.getDate_added());
        holder.total.setText(order.getTotal());
        holder.status.setText(order.getStatus());
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per created view, so binding makes no findViewById calls.
         */
        final TextView orderId, date, total, status;

        ViewHolder(View view) {
            super(view);
            orderId = (TextView) view.findViewById(R.id.orderId);
            date = (TextView) view.findViewById(R.id.orderDate);
            total = (TextView) view.findViewById(R.id.orderTotal);
            status = (TextView) view.findViewById(R.id.orderStatus);
        }
    }
}
