/*
 * Shows an address form, prefilled when the arguments carry a saved reply, and on save sends the
 * fields to the server through ApiRequests with itself as listener. The reply decides the next
 * step: either a status message is shown and the screen is left through Back, or the server's
 * error is shown and the form stays.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

/* Adds or changes the user's delivery address */
public class AddNewAddressFragment extends CommonFragment implements View.OnClickListener, AppRequest {

    private EditText etAddress1, etAddress2, etCity, etState, etZip, etCountry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        ((HomeActivity) getActivity()).updateToolbar("Address", R.mipmap.menu);
        etAddress1 = (EditText) view.findViewById(R.id.etAddress1);
        etAddress2 = (EditText) view.findViewById(R.id.etAddress2);
        etCity = (EditText) view.findViewById(R.id.etCity);
        etState = (EditText) view.findViewById(R.id.etState);
        etZip = (EditText) view.findViewById(R.id.etZip);
        etCountry = (EditText) view.findViewById(R.id.etCountry);
        view.findViewById(R.id.btnSaveAddress).setOnClickListener(this);

        // The argument holds a whole server reply as JSON, with the address in its screen data;
        // without it the form starts empty.
        String addressString = getArguments() == null ? null : getArguments().getString("INTENT_ADDRESS_STRING");
        if (addressString != null) {
            Address address = new Gson().fromJson(addressString, ResponseBean.class).getScreen_data().getAddress();
            etAddress1.setText(address.getAddress_1());
            etAddress2.setText(address.getAddress_2());
            etCity.setText(address.getCity());
            etState.setText(address.getState());
            etZip.setText(address.getPostcode());
            etCountry.setText(address.getCountry());
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The second address line is optional and the others must not be empty, though a field of
        // only spaces passes because isEmpty does not trim.
        if (etAddress1.getText().toString().isEmpty() || etCity.getText().toString().isEmpty()
                || etState.getText().toString().isEmpty() || etZip.getText().toString().isEmpty()
                || etCountry.getText().toString().isEmpty()) {
            Utility.displayToastMessage(R.string.fill_address);
        } else {
            // The reply comes back through onRequestCompleted below.
            ApiRequests.getInstance().updateAddress(getActivity(), this, Constants.RequestParam.UPDATE_CUSTOMER_ADDRESS,
                    etAddress1.getText().toString(), etAddress2.getText().toString(), etCity.getText().toString(),
                    etState.getText().toString(), etZip.getText().toString(), etCountry.getText().toString());
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param) {
        ResponseBean responseBean = new Gson().fromJson(String.valueOf(task.getJsonResponse()), ResponseBean.class);
        // A missing reply, or one without its response part, counts as a failed request.
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(task, param);
            return;
        }
        // On success the server's status text is shown and Back is pressed; in HomeActivity this
        // pops the screen off the back stack when another entry lies under it.
        if (responseBean.getResponse().result.equalsIgnoreCase("success")) {
            Utility.displayToastMessage(responseBean.getScreen_data().getAddress_status());
            getActivity().onBackPressed();
        } else {
            Utility.displayToastMessage(responseBean.getResponse().errorMsg);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param) {
        Utility.displayToastMessage(R.string.request_failed);
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
