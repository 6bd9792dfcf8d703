// Stand-in for the PayU SDK's payment entry point (obfuscated as com.payu.sdk.e): no payment is
// ever made; each attempt is answered unpaid and recorded (read back with getUnpaidAmounts()).
package com.payu.sdk;

import android.content.Context;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e {

    // Hashes handed in by the app before a payment starts.
    public static String n, o, p, q, r, s, t, u;

    private static final List<Float> unpaidAmounts = new CopyOnWriteArrayList<Float>();

    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    public static e a(Context context) {
        return new e(context);
    }

    /** Starts no payment: tells the user it was not completed and records the attempt. */
    public void a(float amount, HashMap<String, String> params) {
        unpaidAmounts.add(amount);
        Toast.makeText(context, "Payment not completed", Toast.LENGTH_SHORT).show();
    }

    /** Read-back: the amounts of the payment attempts answered unpaid, oldest first. */
    public static List<Float> getUnpaidAmounts() {
        return Collections.unmodifiableList(unpaidAmounts);
    }
}
