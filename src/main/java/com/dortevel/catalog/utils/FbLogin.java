/*
 * Builds one shared Facebook callback object: the constructor initializes the SDK, creates a
 * CallbackManager, passes it with this object to r.a(), then passes r.a() the activity with the
 * public_profile and email permissions. Results reach the listener's onloginsuccess, onlogincancel
 * or onloginerror only after the hosting activity forwards its results to OnActivityResult.
 * getInstance keeps returning the stored object until nullInstance clears it.
 */
package com.dortevel.catalog.utils;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.w;
import com.dortevel.catalog.listener.FacebookResponseUpdate;

import java.util.Arrays;

/**
 * Logs the user in with Facebook and tells the listener how it went.
 */
public class FbLogin implements FacebookCallback<w> {

    private static FbLogin instance;
    private final CallbackManager callbackManager;
    private final FacebookResponseUpdate listener;

    private FbLogin(Activity activity, FacebookResponseUpdate listener) {
        this.listener = listener;
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        com.facebook.login.r.a().a(callbackManager, this);
        com.facebook.login.r.a().a(activity, Arrays.asList("public_profile", "email"));
    }

    public static FbLogin getInstance(Activity activity, FacebookResponseUpdate listener) {
        // Not synchronized, and a later call's activity and listener are ignored while an instance
        // exists, so a fresh login with a new listener needs nullInstance first.
        if (instance == null) {
            instance = new FbLogin(activity, listener);
        }
        return instance;
    }

    public static void nullInstance() {
        instance = null;
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(w loginResult) {
        listener.onloginsuccess(loginResult);
    }

    @Override
    public void onCancel() {
        listener.onlogincancel();
    }

    @Override
    public void onError(FacebookException error) {
        listener.onloginerror(error);
    }
}
