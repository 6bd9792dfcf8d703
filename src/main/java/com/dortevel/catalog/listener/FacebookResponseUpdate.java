/*
 * Callbacks for the outcome of a Facebook share or login, with one method each for error, success
 * and cancel in each of the two flows.
 */
package com.dortevel.catalog.listener;

import com.facebook.FacebookException;
import com.facebook.login.w;

/**
 * Hears how a Facebook login or share went.
 */
public interface FacebookResponseUpdate {

    void onshareerror(FacebookException error);

    void onsharesuccess(com.facebook.share.b result);

    void onsharecancel();

    void onloginerror(FacebookException error);

    void onloginsuccess(w loginResult);

    void onlogincancel();
}
