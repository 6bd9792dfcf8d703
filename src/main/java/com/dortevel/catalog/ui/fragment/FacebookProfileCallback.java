/*
 * Handles the Facebook Graph profile reply by copying email, id, name and gender from the JSON
 * into fields of the owning LoginFragment. When an id is present, it saves name, login type,
 * gender and photo URL to app preferences, then calls ApiRequests.registerUser with those fields.
 * The values live on the shared fragment, so registration reads whatever those fields hold after
 * parsing, including values set earlier.
 */
package com.dortevel.catalog.ui.fragment;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final LoginFragment loginFragment;

    FacebookProfileCallback(LoginFragment loginfragment) {
        loginFragment = loginfragment;

    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {

        // String.valueOf logs the text "null" when the object is null, before the null check
        // below.
        Log.e("##GraphResponse", String.valueOf(object));
        if (object != null) {

            try {
                // getString throws JSONException for a missing key, so a missing "email" jumps to
                // the catch and id and name are not read from this reply.
                if (object.getString("email") != null)
                    loginFragment.userEmail = object.getString("email");
                Log.e("##userEmail", loginFragment.userEmail);
                loginFragment.id = object.getString("id");
                Log.e("##id", loginFragment.id);
                loginFragment.name = object.getString("name");
                Log.e("##name", loginFragment.name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Gender is parsed in its own try, so a missing gender does not stop the registration
            // below.
            try {
                if (object.getString("gender") != null)
                    loginFragment.gender = object.getString("gender");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Registration runs only with a non-empty id, which may still be a value set before
            // this reply.
            if (loginFragment.id != null && !loginFragment.id.isEmpty()) {
                {
                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("name", loginFragment.name).apply();
                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("LOGIN_TYPE", "0").apply();
                    // Appending "" turns a null gender into the stored string "null".
                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("gender", loginFragment.gender + "").apply();
                    // personPhotoUrl is not set in this callback; it stores whatever the fragment
                    // already holds.
                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("picurl", loginFragment.personPhotoUrl).apply();

                    Log.e("##apirequest", "apirequest");
                    // The id is passed in two argument positions, and the fragment itself is
                    // passed along with the request.
                    ApiRequests.getInstance().registerUser(GlobalSinglton.getInstance().baseActivity, loginFragment, Constants.RequestParam.REGISTER, loginFragment.name, loginFragment.userEmail, loginFragment.id, loginFragment.id, "1234568", loginFragment.gender, true);
                }


            }
        }

    }
}
