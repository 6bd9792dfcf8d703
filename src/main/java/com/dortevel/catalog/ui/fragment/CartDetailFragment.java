/*
 * Checkout screen that loads the customer's saved address when its view is made, shows it with the
 * cart total passed in its arguments, and places the order once an address is known. Both server
 * calls report back through the AppRequest callbacks, which tell the address fetch and the order
 * apart by the request param. A successful order opens SelectPaymentFragment with the total, the
 * new order id and the address. The address button opens AddNewAddressFragment with the raw reply
 * of the last fetch.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Address;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

/* Checkout: the delivery address, then the order is placed and the payment options shown */
public class CartDetailFragment extends CommonFragment implements View.OnClickListener, AppRequest {

    private LinearLayout progress;
    private TextView addressText;
    private Button btnAddress;
    /**
     * Cart total read from the arguments; getInt gives 0 if the caller did not set
     * INTENT_TOTAL_AMOUNT.
     */
    private int totalAmount;
    /**
     * Stays null until an address fetch succeeds, and placing an order is refused while it is
     * null.
     */
    private Address address;
    /**
     * Raw JSON of the last successful address fetch, handed as it is to the address editor.
     */
    private String addressResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_detail, container, false);
        ((HomeActivity) getActivity()).updateToolbar("Address detail", R.mipmap.menu);
        totalAmount = getArguments().getInt("INTENT_TOTAL_AMOUNT");
        progress = (LinearLayout) view.findViewById(R.id.progress);
        addressText = (TextView) view.findViewById(R.id.addressText);
        ((TextView) view.findViewById(R.id.totalAmount)).setText(String.valueOf(totalAmount));
        btnAddress = (Button) view.findViewById(R.id.btnAddress);
        btnAddress.setOnClickListener(this);
        view.findViewById(R.id.btnPlaceOrder).setOnClickListener(this);
        // The fetch runs each time the view is made, so the address shown is reloaded whenever
        // this screen's view is rebuilt.
        ApiRequests.getInstance().fetchAddress(getActivity(), this, Constants.RequestParam.FETCH_ADDRESS);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddress:
                AddNewAddressFragment addNewAddress = new AddNewAddressFragment();
                Bundle args = new Bundle();
                // Still null if no address fetch has succeeded yet.
                args.putString("INTENT_ADDRESS_STRING", addressResponse);
                args.putInt("camefromonaddnewaddress", 1);
                addNewAddress.setArguments(args);
                ((HomeActivity) getActivity()).showScreen(addNewAddress);
                break;
            case R.id.btnPlaceOrder:
                // Without a fetched address the order is not sent, and a toast asks for an address
                // instead.
                if (address == null) {
                    Utility.displayToastMessage(R.string.add_address);
                } else {
                    ApiRequests.getInstance().placeOrder(getActivity(), this, Constants.RequestParam.PLACE_ORDER);
                }
                break;
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param) {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param) {
        progress.setVisibility(View.GONE);
        ResponseBean responseBean = new Gson().fromJson(String.valueOf(task.getJsonResponse()), ResponseBean.class);
        // A reply Gson cannot fill, or one without a response block such as an empty object, is
        // handled as a failed request.
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(task, param);
            return;
        }
        // Any result other than success, compared ignoring case, takes the error branch of
        // whichever request produced the reply.
        boolean success = responseBean.getResponse().result.equalsIgnoreCase("success");
        if (param == Constants.RequestParam.FETCH_ADDRESS) {
            if (success) {
                address = responseBean.getScreen_data().getAddress();
                addressResponse = String.valueOf(task.getJsonResponse());
                addressText.setText(address.getName() + "\n" + address.getAddress_1() + " " + address.getAddress_2() + "\n"
                        + address.getCity() + ", " + address.getState() + " " + address.getPostcode() + "\n"
                        + address.getCountry() + "\n" + address.getMobile());
                btnAddress.setText(R.string.change_address);
            } else {
                addressText.setText(responseBean.getResponse().errorMsg);
                // With no address on file the button offers to add one rather than change it.
                btnAddress.setText(R.string.add_new_address);
            }
        } else if (param == Constants.RequestParam.PLACE_ORDER) {
            if (success) {
                SelectPaymentFragment selectPayment = new SelectPaymentFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("INTENT_TOTAL_AMOUNT", totalAmount);
                bundle.putString("INTENT_ORDER_ID", responseBean.getScreen_data().getOrder_id());
                // The address travels as a Parcelable, so Address must implement Parcelable for
                // this call to compile.
                bundle.putParcelable("address", address);
                selectPayment.setArguments(bundle);
                ((HomeActivity) getActivity()).showScreen(selectPayment);
            } else {
                Utility.displayToastMessage(responseBean.getResponse().errorMsg);
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param) {
        // Also reached from onRequestCompleted for unreadable replies, so the spinner is hidden
        // here as well.
        progress.setVisibility(View.GONE);
        Utility.displayToastMessage(R.string.request_failed);
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
