// Stand-in for the Facebook SDK's LoginManager (obfuscated as com.facebook.login.r): starts the
// sign-in for a result; its answer logs in the test account a test has set, or reports cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class r {

    private static final r INSTANCE = new r();
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String SIGN_IN = "com.facebook.login.SIGN_IN";

    private static String[] testAccount;
    private static AccessToken currentToken;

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

    /** Registers the callback told how the sign-in ended: success with the test account's token
     *  when one is set and the answer is OK, otherwise cancel. */
    public void a(CallbackManager callbackManager, final FacebookCallback<w> callback) {
        callbackManager.register(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onResult(int resultCode, Intent data) {
                AccessToken token = resultCode == Activity.RESULT_OK ? signIn() : null;
                if (token != null) {
                    callback.onSuccess(new w(token));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /** Logs in: starts the sign-in for a result, answered through the CallbackManager. */
    public void a(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(SIGN_IN), LOGIN_REQUEST_CODE);
    }

    private static synchronized AccessToken signIn() {
        if (testAccount == null) {
            return null;
        }
        currentToken = new AccessToken();
        return currentToken;
    }

    /** Logs out: forgets the current token. */
    public void b() {
        synchronized (r.class) {
            currentToken = null;
        }
    }
}
