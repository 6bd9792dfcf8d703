/*
 * Carries five public strings (servername, ad_serverid, app_id, unit_id and published_id), each
 * also reachable through a plain getter and setter.
 */
package com.dortevel.catalog.beans;

public class AddDetail {
    /**
     * The fields are public and no constructor sets them, so each starts null and can be read or
     * written directly, bypassing the accessors.
     */
    public String servername;
    public String ad_serverid;
    public String app_id;
    public String unit_id;
    public String published_id;

    public String getAd_serverid() {
        return ad_serverid;
    }

    public void setAd_serverid(String ad_serverid) {
        this.ad_serverid = ad_serverid;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPublished_id() {
        return published_id;
    }

    public void setPublished_id(String published_id) {
        this.published_id = published_id;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

}
