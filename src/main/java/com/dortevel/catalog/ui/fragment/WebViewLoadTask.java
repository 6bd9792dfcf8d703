/*
 * Runs in three steps. onPreExecute shows a progress dialog on the UI thread. doInBackground
 * writes an HTML page whose form posts every field in FIELDS as a hidden input and submits itself
 * on load. onPostExecute stores that page on the fragment, dismisses the dialog and loads the page
 * into the web view. The fragment's arguments must be set before execute is called.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

/* Builds the CCAvenue payment form from the order's details and loads it into the payment web view */
class WebViewLoadTask extends AsyncTask<Void, Void, String> {

    private static final String TRANSACTION_URL = "https://secure.ccavenue.com/transaction/initTrans";
    /**
     * Each name is both the form field name and the key read from the fragment's arguments.
     */
    private static final String[] FIELDS = {"access_code", "merchant_id", "order_id", "currency", "amount",
            "redirect_url", "cancel_url", "billing_name", "billing_address", "billing_country", "billing_state",
            "billing_city", "billing_zip", "billing_tel", "billing_email", "delivery_name", "delivery_address",
            "delivery_country", "delivery_state", "delivery_city", "delivery_zip", "delivery_tel"};

    final WebViewFragment webViewFragment;

    WebViewLoadTask(WebViewFragment fragment) {
        webViewFragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        webViewFragment.dialog = ProgressDialog.show(webViewFragment.getActivity(), null, "Please Wait...");
    }

    @Override
    protected String doInBackground(Void... voids) {
        Bundle args = webViewFragment.getArguments();
        // The order id is stored on the fragment.
        webViewFragment.orderId = args.getString("order_id");
        StringBuilder form = new StringBuilder("<html><body onload='document.forms[0].submit()'><form method='post' action='")
                .append(TRANSACTION_URL).append("'>");
        for (String field : FIELDS) {
            form.append("<input type='hidden' name='").append(field).append("' value='")
                    .append(TextUtils.htmlEncode(String.valueOf(args.getString(field)))).append("'/>");
        }
        return form.append("</form></body></html>").toString();
    }

    @Override
    protected void onPostExecute(String html) {
        webViewFragment.html = html;
        // dialog was set in onPreExecute, which always runs before this method.
        webViewFragment.dialog.dismiss();
        // With a null base URL, the page loads as standalone HTML, and its onload handler then
        // submits the form.
        webViewFragment.mWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
