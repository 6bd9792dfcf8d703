/*
 * Shows the outcome of a payment, and only for a successful transaction confirms the order with
 * the server. The order id, payment gateway, payment type, transaction id and status text arrive
 * as fragment arguments. The status text decides whether the screen confirms the order, shows
 * "Order not placed", or shows a fallback message. The fragment is its own request listener: it
 * shows a progress panel while the confirm request runs, toasts the returned order status or
 * error, and hides the panel on completion or failure.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

public class ThanksFragment extends CommonFragment implements View.OnClickListener, AppRequest {

    private Activity mActivity;

    private TextView continueShoping;
    private View view;

    private String tranactionId, paymentGateway, payment_type, orderId, transaction_status_text;
    private TextView transaction_status;
    private LinearLayout progress;

    public ThanksFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is taken from the shared singleton and is used for the font and for
        // navigation; the other calls use getActivity().
        mActivity = (GlobalSinglton.getInstance().baseActivity);

        ((HomeActivity) getActivity()).updateToolbar("Thank you for shopping", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.thanks_fragment, null);

        progress = (LinearLayout) view.findViewById(R.id.progress);

        continueShoping = (TextView) view.findViewById(R.id.continueShoping);
        continueShoping.setTypeface(Utility.getFont(mActivity));
        continueShoping.setOnClickListener(this);
        transaction_status = (TextView) view.findViewById(R.id.thanksBody);
        // Without arguments every field stays null, so the fallback "Unable to get transaction
        // status" text is shown.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            paymentGateway = getArguments().getString("paymentGateway");
            payment_type = getArguments().getString("payment_type");
            tranactionId = getArguments().getString("transactionId");
            transaction_status_text = getArguments().getString("transaction_status");
        }
        if (transaction_status_text != null && !transaction_status_text.isEmpty()) {
            // Only an exact, case-insensitive match of "Transaction Successful!" counts as
            // success. Any other text, such as "Transaction Failed", is shown with "Order not
            // placed" appended, and no confirm request is sent.
            if (transaction_status_text.equalsIgnoreCase("Transaction Successful!")) {
                transaction_status.setText(transaction_status_text);
                // The confirm request and the analytics event happen only on the success path.
                updateView();
                sendStringToAnalytics(getString(R.string.ThanksFragment));
            } else
                transaction_status.setText(transaction_status_text + "\nOrder not placed");
        } else
            transaction_status.setText("Unable to get transaction status");
        return view;
    }

    private void updateView() {
        try {
            if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                // All five argument values are passed as read, so any of them may be null.
                ApiRequests.getInstance().confirmOrder(getActivity(),
                        this, Constants.RequestParam.CONFIRM_ORDER, orderId, payment_type, paymentGateway, tranactionId, transaction_status_text);
            } else
                Toast.makeText(getActivity(), R.string.no_internet_alert, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Exceptions from the request setup are only logged, and no message is shown to the
            // user.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the continue-shopping view registers this listener, and it replaces the screen
            // with Screen_1.
            case R.id.continueShoping:
                ((HomeActivity) mActivity).showScreen(new Screen_1());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not call super, so no state is saved
    }

    @Override
    public void onResume() {
        ((HomeActivity) getActivity()).updateToolbar("Thank you for shopping", 0);
        super.onResume();
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> param, Constants.RequestParam type) {
        // progress stays null until onCreateView assigns it, hence the checks in every callback.
        if (progress!=null)
            progress.setVisibility(View.VISIBLE);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> param, Constants.RequestParam type) {
        if (param != null) {
            if (param.getJsonResponse() != null) {
                Gson gson = new Gson();
                // The JSON response is turned into a string and parsed by Gson into a
                // ResponseBean.
                ResponseBean info_response = gson.fromJson(String.valueOf(param.getJsonResponse()), ResponseBean.class);
                if (info_response != null) {
                    // The result is compared case-insensitively with "success"; any other result
                    // toasts the server's errorMsg.
                    if (info_response.getResponse().result.equalsIgnoreCase("success")) {
                        try {
                            ScreenData screenData = info_response.screen_data;
                            // Prefixing with "" turns a null order status into the text "null"
                            // rather than throwing.
                            if (screenData != null)
                                Toast.makeText(getActivity(), "" + screenData.getOrder_status(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        Toast.makeText(getActivity(), "" + info_response.getResponse().errorMsg, Toast.LENGTH_SHORT).show();
                    }

                }
            }
            // The panel is hidden for any non-null task, whether or not it carried a response.
            if (progress!=null)
                progress.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> param, Constants.RequestParam type) {
        // A failed request only hides the panel, and no message is shown.
        if (progress!=null)
            progress.setVisibility(View.GONE);
    }

    @Override
    public void updateScreenTitle(String screenTitle, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(screenTitle, backStackEntry);
    }
}
