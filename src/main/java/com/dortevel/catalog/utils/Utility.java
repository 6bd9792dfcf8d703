/*
 * Stateless helpers, apart from two lazily made statics: the icon typeface and the app-index
 * client, each created on first use and kept for the process. Toasts and app indexing go through
 * GlobalSinglton's base activity, so that activity must be set before they are called.
 */
package com.dortevel.catalog.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.RequestManager;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.DecimalFormat;

public class Utility {

    public static final String APP_VERSION = "1.0";
    public static final String API_VERSION = "1";
    public static final String PLATFORM = "android";

    private static Typeface font;
    private static GoogleApiClient indexClient;

    public static SharedPreferences getAppPreferences(Context context) {
        // Every caller shares the one private preferences file named by ApiRequests.
        return context.getSharedPreferences(ApiRequests.PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null; an absent id becomes an empty string.
        return id == null ? "" : id;
    }

    public static boolean isNetworkConnectionAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network, or when it is not yet connected.
        return info != null && info.isConnected();
    }

    public static void displayToastMessage(int resId) {
        Toast.makeText(GlobalSinglton.getInstance().baseActivity, resId, Toast.LENGTH_SHORT).show();
    }

    public static void displayToastMessage(String message) {
        Toast.makeText(GlobalSinglton.getInstance().baseActivity, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null gives false rather than an exception.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static Typeface getFont(Context context) {
        if (font == null) {
            // Loaded only once; the context passed in later calls is not used.
            font = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");
        }
        return font;
    }

    public static Typeface getIcon(Context context) {
        return getFont(context);
    }

    public static String removeCommas(String number) {
        // For example, "1,299" becomes "1299"; null passes through unchanged.
        return number == null ? null : number.replaceAll(",", "");
    }

    public static String formatNumber(double value) {
        // Groups digits and keeps at most two decimals: 1234.567 gives "1,234.57" and 1234.0 gives
        // "1,234". The separators follow the default locale.
        return new DecimalFormat("#,##0.##").format(value);
    }

    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Whether the screen is of low density (mdpi or less). */
    public static boolean getPhoneDPi() {
        // 160 dpi or below counts as low density.
        return Resources.getSystem().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_MEDIUM;
    }

    public static RequestQueue newRequestQueue(Context context) {
        return RequestManager.getInstance(context);
    }

    /** Tells Google's app index that this page of the catalog was viewed. */
    public static void addTagToGoogleIndex(String title, String itemId, String screenType, String parentId) {
        // The client is built and connected on the first call only, then reused.
        if (indexClient == null) {
            indexClient = new GoogleApiClient.Builder(GlobalSinglton.getInstance().baseActivity.getApplicationContext())
                    .addApi(AppIndex.API).build();
            indexClient.connect();
        }
        Uri uri = Uri.parse("android-app://" + GlobalSinglton.getInstance().baseActivity.getPackageName()
                + "/catalog/" + screenType + "/" + parentId + "/" + itemId);
        // Each call starts a view action, and the result callback receives its status.
        AppIndex.AppIndexApi.start(indexClient, Action.newAction(Action.TYPE_VIEW, title, uri))
                .setResultCallback(new StatusResultCallback());
    }
}
