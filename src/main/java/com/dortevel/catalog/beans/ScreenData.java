/*
 * Carries one screen's payload: identity and type, display properties, profile, address, cart,
 * currencies, orders, ads and UI components. Fields with @SerializedName map snake_case JSON keys
 * such as screen_id to camelCase Java names. Under Gson's default naming, the other fields use
 * their own names as keys, so names like order_status or cart_id must match the JSON exactly. Many
 * private fields have only getters, so the object is mostly read once it has been populated.
 */
package com.dortevel.catalog.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScreenData {

    /**
     * Public, like adData, cart, currencies and defaultcurrency, so callers may write these
     * directly as well as through the setters.
     */
    public String name;

    public ArrayList<AddDetail> adData;
    public ArrayList<Cart_Bean> cart;
    public ArrayList<Currency> currencies;
    public Currency defaultcurrency;
    /**
     * These private strings all have getters, but only order_status, ga_tracking and cart_id have
     * setters.
     */
    private String pagination;
    private String status;
    private String address_status;
    private String order_status;
    private String ga_tracking;
    private String cart_id;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AddDetail> getAdData() {
        return adData;
    }

    public void setAdData(ArrayList<AddDetail> adData) {
        this.adData = adData;
    }

    public ArrayList<Cart_Bean> getCart() {
        return cart;
    }

    public void setCart(ArrayList<Cart_Bean> cart) {
        this.cart = cart;
    }

    public Currency getDefaultcurrency() {
        return defaultcurrency;
    }

    public void setDefaultcurrency(Currency defaultcurrency) {
        this.defaultcurrency = defaultcurrency;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    private String email;
    private Address address;

    @Expose
    @SerializedName("screen_id")
    private String screenId;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("screen_type")
    private String screenType;

    @Expose
    @SerializedName("dirtyflag")
    private String dirtyFlag;
    @Expose
    @SerializedName("server_time")
    private String serverTime;
    @Expose
    @SerializedName("screen_properties")
    private ScreenProperties screenProperties;
    @Expose
    @SerializedName("profile")
    private Profile profile;

    /**
     * Starts as an empty list, so a newly constructed ScreenData returns an empty list rather than
     * null until setOrders or a deserializer replaces it; setOrders does no null check.
     */
    @Expose
    private List<Order> orders = new ArrayList<>();

    public ScreenData() {
    }

    /**
     * Public fields with no setter; only comp_array has a getter, so elements is reached through
     * the field.
     */
    public Comp_Elements elements;
    public ArrayList<Screen_Component> comp_array;

    public String getPagination() {
        return pagination;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress_status() {
        return address_status;
    }

    public Address getAddress() {
        return address;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    @Expose
    private String tag;

    public ArrayList<Screen_Component> getComp_array() {
        return comp_array;
    }


    public String getScreenId() {
        return screenId;
    }

    /**
     * Returns the held list itself, so additions by the caller change this object's orders.
     */
    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public String getParentId() {
        return parentId;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getTag() {
        return tag;
    }

    public String getDirtyFlag() {
        return dirtyFlag;
    }

    public String getServerTime() {
        return serverTime;
    }

    public ScreenProperties getScreenProperties() {
        return screenProperties;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;

    public String getGa_tracking() {
        return ga_tracking;
    }

    public void setGa_tracking(String ga_tracking) {
        this.ga_tracking = ga_tracking;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * Returns app, declared below; it has no setter.
     */
    public AppProperties getApp() {
        return app;
    }

    private AppProperties app;


}
