// Stand-in for the Facebook SDK's FacebookSdk: there is nothing to set up in this stand-in.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
