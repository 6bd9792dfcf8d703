// Stand-in for the Facebook SDK's LoginResult (obfuscated as com.facebook.login.w).
package com.facebook.login;

import com.facebook.AccessToken;

public class w {

    private final AccessToken accessToken;

    public w(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** The token of the login. */
    public AccessToken a() {
        return accessToken;
    }
}
