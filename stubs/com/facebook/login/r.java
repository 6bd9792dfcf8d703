// Stand-in for the Facebook SDK's LoginManager (obfuscated as com.facebook.login.r): logs in
// the test account a test has set, or reports cancel when none is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class r {

    private static final r INSTANCE = new r();

    private static String[] testAccount;
    private static AccessToken currentToken;

    private FacebookCallback<w> callback;

    private r() {
    }

    /** The login manager. */
    public static r a() {
        return INSTANCE;
    }

    /** Test hook: the account that signs in from now on (id, name, email, gender). */
    public static synchronized void setTestAccount(String id, String name, String email, String gender) {
        testAccount = new String[] {id, name, email, gender};
    }

    /** Test hook: no account signs in from now on. */
    public static synchronized void clearTestAccount() {
        testAccount = null;
    }

    /** For GraphRequest: the signed-in account's fields, or null when the token is not the current login. */
    public static synchronized JSONObject profileFor(AccessToken token) {
        if (token == null || token != currentToken || testAccount == null) {
            return null;
        }
        try {
            JSONObject me = new JSONObject();
            me.put("id", testAccount[0]);
            me.put("name", testAccount[1]);
            me.put("email", testAccount[2]);
            me.put("gender", testAccount[3]);
            return me;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Registers the callback told how the login ended. */
    public void a(CallbackManager callbackManager, FacebookCallback<w> callback) {
        this.callback = callback;
    }

    /** Logs in: success with the test account's token when one is set, otherwise cancel. */
    public void a(Activity activity, Collection<String> permissions) {
        AccessToken signedIn = null;
        synchronized (r.class) {
            if (testAccount != null) {
                currentToken = new AccessToken("test-token-" + testAccount[0], testAccount[0]);
                signedIn = currentToken;
            }
        }
        final AccessToken token = signedIn;
        final FacebookCallback<w> target = callback;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    target.onSuccess(new w(token));
                } else {
                    target.onCancel();
                }
            }
        });
    }

    /** Logs out: forgets the current token. */
    public void b() {
        synchronized (r.class) {
            currentToken = null;
        }
    }
}
