/*
 * Parcelable postal address with a name and a mobile number. writeToParcel packs every field into
 * one Bundle under the key constants, and CREATOR reads that Bundle back into a new Address, so
 * both sides must use the same keys. In the shown code, only CREATOR assigns the fields.
 */
package com.dortevel.catalog.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no setters; callers can only read it.
 */
public class Address implements Parcelable {
    private String name;
    private String address_1;
    private String address_2;
    private String city;
    private String state;
    private String postcode;
    private String country;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getAddress_1() {
        return address_1;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * No file descriptors are written, so no content flags are returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written into a Bundle keyed by name rather than as positional Parcel writes,
        // so the order of the puts does not matter and null fields come back as null.
        Bundle b = new Bundle();
        b.putString(NAME, name);
        b.putString(ADDRESS_1, address_1);
        b.putString(ADDRESS_2, address_2);
        b.putString(CITY, city);
        b.putString(STATE, state);
        b.putString(POSTCODE, postcode);
        b.putString(COUNTRY, country);
        b.putString(MOBILE, mobile);
        dest.writeBundle(b);
    }

    /**
     * These keys are shared by writeToParcel and CREATOR; renaming one on only one side loses that
     * field on the way back.
     */
    public static final String NAME = "name";
    public static final String ADDRESS_1 = "address_1";
    public static final String ADDRESS_2 = "address_2";
    public static final String CITY = "city";
    public static final String STATE = "state";
    public static final String POSTCODE = "postcode";
    public static final String COUNTRY = "country";
    public static final String MOBILE = "mobile";

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            // Bundle.getString returns null for any key that was not written.
            Bundle b = source.readBundle();
            Address address = new Address();
            address.name = b.getString(NAME);
            address.address_1 = b.getString(ADDRESS_1);
            address.address_2 = b.getString(ADDRESS_2);
            address.city = b.getString(CITY);
            address.state = b.getString(STATE);
            address.postcode = b.getString(POSTCODE);
            address.country = b.getString(COUNTRY);
            address.mobile = b.getString(MOBILE);
            return address;
        }

        @Override
        public Address[] newArray(int size) {
            // Parcelable requires this for arrays; its elements start as null.
            return new Address[size];
        }
    };
}
