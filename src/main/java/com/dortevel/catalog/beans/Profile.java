/*
 * Holds the user's full name, email, phone and gender as read-only strings with no setters.
 */
package com.dortevel.catalog.beans;

public class Profile {
    private String fullname;
    private String email;
    private String phone;
    private String gender;

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }
}
