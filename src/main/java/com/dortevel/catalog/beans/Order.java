/*
 * One past order as shown by ListRecyclerAdapter: its id, date added, total and status, all held
 * as read-only strings.
 */
package com.dortevel.catalog.beans;

public class Order {
    private String order_id;
    private String date_added;
    private String total;
    private String status;

    public String getOrder_id() {
        return order_id;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }
}
