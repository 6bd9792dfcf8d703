/*
 * Shows payment options in a list, reacts when one is tapped, and acts as the network callback
 * that starts the payment. getView writes each option's title into a keyed tag on its row view,
 * and onItemClick reads that tag back and compares it with localized strings to choose a branch.
 * So a row must have been bound before its click can be handled. When a request completes with a
 * "result" object, its strings are copied into static fields of the payment SDK and the payment is
 * launched with totalAmount and the map from buildParams. The constructor's values feed both the
 * click path and that launch.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Address;
import com.dortevel.catalog.beans.Currency;
import com.dortevel.catalog.beans.PaymentOptionBean;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.WebViewFragment;
import com.dortevel.catalog.utils.Constants.RequestParam;
import com.dortevel.catalog.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One instance serves as the list adapter, the item click handler and the AppRequest callback, so
 * the same fields back all three roles.
 */
public class SelectPaymentAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AppRequest {

    private ArrayList<PaymentOptionBean> options;
    private String orderId;
    /**
     * The cart total arrives as an int and is widened here, so 1299 becomes 1299.0 and later
     * prints as "1299.0".
     */
    private float totalAmount = 0;
    /**
     * Read field by field to fill the billing and delivery entries; the constructor stores
     * whatever it is given.
     */
    private Address address = null;

    public SelectPaymentAdapter(ArrayList<PaymentOptionBean> items, int cartTotal, Address address, String orderId) {
        this.options = items;
        this.totalAmount = cartTotal;
        this.address = address;
        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than any option
        // identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their three TextViews cached in a ViewHolder; recycled rows
        // reuse the holder stored in the plain tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalSinglton.getInstance().baseActivity).inflate(R.layout.select_payment_item, null);
            holder = new ViewHolder(SelectPaymentAdapter.this);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.imageText = (TextView) convertView.findViewById(R.id.image);
            holder.arrowText = (TextView) convertView.findViewById(R.id.arrow);
            // The icon font only needs to be set when a row is created, because a recycled row
            // keeps the typeface it was given.
            holder.imageText.setTypeface(Utility.getFont(GlobalSinglton.getInstance().baseActivity));
            holder.arrowText.setTypeface(Utility.getFont(GlobalSinglton.getInstance().baseActivity));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PaymentOptionBean option = options.get(position);
        // The title goes under a keyed tag, separate from the holder tag, so onItemClick can find
        // out which option a row shows; each bind overwrites it for recycled rows.
        convertView.setTag(R.string._tag_payment_type, option.getTitle());
        holder.title.setText(option.getTitle());
        holder.imageText.setText(option.getIcomoonImage());
        holder.arrowText.setText(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.forword_arrow_icon));
        return convertView;
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task, RequestParam param) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task, RequestParam param) {

        // Without a task or JSON body there is nothing to pass on, so the payment is not started.
        if (task != null && task.getJsonResponse() != null) {
            JSONObject result = task.getJsonResponse();
            try {

                // A response without a "result" key is ignored and no payment starts.
                if (task.getJsonResponse().has("result")) {

                    // Hand the hashes from the server to the payment SDK, then start the payment
                    com.payu.sdk.e.s = result.getJSONObject("result").getString("merchantCodesHash");
                    com.payu.sdk.e.n = result.getJSONObject("result").getString("paymentHash");
                    com.payu.sdk.e.t = result.getJSONObject("result").getString("mobileSdk");
                    com.payu.sdk.e.u = result.getJSONObject("result").getString("detailsForMobileSdk");

                    // The four card-related values are copied only when "deleteHash" is present;
                    // otherwise this code leaves those fields untouched.
                    if (result.getJSONObject("result").has("deleteHash")) {
                        com.payu.sdk.e.o = result.getJSONObject("result").getString("deleteHash");
                        com.payu.sdk.e.p = result.getJSONObject("result").getString("getUserCardHash");
                        com.payu.sdk.e.q = result.getJSONObject("result").getString("editUserCardHash");
                        com.payu.sdk.e.r = result.getJSONObject("result").getString("saveUserCardHash");
                    }
                    // The launch runs only after every required string has been copied, using the
                    // stored total and a freshly built parameter map.
                    com.payu.sdk.e.a(GlobalSinglton.getInstance().baseActivity).a(totalAmount, buildParams());
                }
            } catch (Exception e) {
                // A missing key throws a JSONException that lands here, so the payment is not
                // launched, but any fields assigned before the failing key keep their new values.
                e.printStackTrace();
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task, RequestParam param) {
        // A failed request is only logged, so the list stays on screen and nothing else happens.
        Log.e("failed", "failed");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view != null) {
            // This reads the title that getView stored, and the branches below match it
            // case-insensitively; a title that matches none of the three strings does nothing.
            String tag = (String) view.getTag(R.string._tag_payment_type);
            if (tag.equalsIgnoreCase(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cash_on_delivery_text))) {
                Utility.displayToastMessage("You are not allowed to purchase");
            } else if (tag.equalsIgnoreCase(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cc_avenue))) {

                String access_code = "";
                String merchant_id = "";

                // The stored "defaultcurrency" preference holds a JSON Currency, and only its code
                // is kept.
                String currency = new Gson().fromJson(Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).getString("defaultcurrency", null), Currency.class).getCode();
                // For example, a total of 1299.0 becomes the string "1299.0".
                String amount = String.valueOf(totalAmount);


                // The payment screen opens only when all four values are non-empty; otherwise the
                // same refusal toast is shown.
                if (!access_code.equals("") && !merchant_id.equals("") && !currency.equals("") && !amount.equals("")) {

                    final WebViewFragment payment_fragment = new WebViewFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("access_code", access_code);
                    bundle.putString("merchant_id", merchant_id);
                    bundle.putString("order_id", this.orderId);
                    bundle.putString("currency", currency);
                    bundle.putString("amount", "1.0");
                    bundle.putString("billing_name", address.getName());
                    // The two address lines are joined with one space, so "A" and "B" become "A
                    // B"; delivery fields repeat the same address.
                    bundle.putString("billing_address", address.getAddress_1() + " " + address.getAddress_2());
                    bundle.putString("billing_country", address.getCountry());
                    bundle.putString("billing_state", address.getState());
                    bundle.putString("billing_city", address.getCity());
                    bundle.putString("billing_zip", address.getPostcode());
                    bundle.putString("billing_tel", address.getMobile());
                    // If no email is stored, the empty default is sent.
                    bundle.putString("billing_email", Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).getString("email", ""));
                    bundle.putString("delivery_name", address.getName());
                    bundle.putString("delivery_address", address.getAddress_1() + " " + address.getAddress_2());
                    bundle.putString("delivery_country", address.getCountry());
                    bundle.putString("delivery_state", address.getState());
                    bundle.putString("delivery_city", address.getCity());
                    bundle.putString("delivery_zip", address.getPostcode());
                    bundle.putString("delivery_tel", address.getMobile());
                    bundle.putString("redirect_url", "http://www.shop.example/ccavResponseHandler.php");
                    bundle.putString("cancel_url", "http://www.shop.example/ccavResponseHandler.php");
                    bundle.putString("rsa_key_url", "http://www.shop.example/GetRSA.php");


                    // The arguments are attached before the fragment is handed to showScreen, and
                    // that call needs the base activity to be a HomeActivity.
                    payment_fragment.setArguments(bundle);
                    ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(payment_fragment);

                } else {
                    Utility.displayToastMessage("You are not allowed to purchase");
                }
            } else if (tag.equalsIgnoreCase(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.payment_gateway_text))) {

                Utility.displayToastMessage("You are not allowed to purchase");
            }

        }
    }

    /**
     * Builds a new map on each call with the same five fixed entries; the success and failure URLs
     * are identical.
     */
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("surl", "http://panel.shop.example/panel/frameworkphp/success.php");
        params.put("furl", "http://panel.shop.example/panel/frameworkphp/success.php");
        params.put("productinfo", "myprod");
        params.put("txnid", "1029291012");
        params.put("user_credentials", "YOUR_MERCHANT_KEY:test");
        return params;
    }

    /**
     * Caches the three TextViews of a row so that rebinding skips findViewById.
     */
    public static class ViewHolder {
        public TextView title, imageText, arrowText;
        final SelectPaymentAdapter adapter;

        public ViewHolder(SelectPaymentAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
