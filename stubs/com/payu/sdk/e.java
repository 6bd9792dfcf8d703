// Stand-in for the PayU SDK's payment entry point (obfuscated as com.payu.sdk.e): no payment is
// ever made; each attempt is answered unpaid.
package com.payu.sdk;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

public class e {

    // Hashes handed in by the app before a payment starts.
    public static String n, o, p, q, r, s, t, u;

    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    public static e a(Context context) {
        return new e(context);
    }

    /** Starts no payment: tells the user it was not completed. */
    public void a(float amount, HashMap<String, String> params) {
        Toast.makeText(context, "Payment not completed", Toast.LENGTH_SHORT).show();
    }
}
