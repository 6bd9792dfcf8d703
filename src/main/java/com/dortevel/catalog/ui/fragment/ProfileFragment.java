/*
 * Shows and edits the signed-in customer's profile (name, email, phone, gender) and links to the
 * address screen. Fields are first filled from shared preferences, then a GET_PROFILE request
 * overwrites them, and on success a FETCH_ADDRESS request follows, so the two loads always run in
 * that order. Saving copies the fields into plain strings, validates them and sends
 * UPDATE_PROFILE. All three responses come back through the single onRequestCompleted callback,
 * which branches on the request identifier and keeps preferences in step with what the UI shows.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Address;
import com.dortevel.catalog.beans.Profile;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

public class ProfileFragment extends CommonFragment implements View.OnClickListener, AppRequest {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Preferences are loaded before getUserProfile because that request sends the email
        // field's current text, so without it the lookup would go out with an empty email.
        View profileView = inflater.inflate(R.layout.fragment_profile, container,
                false);
        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).updateToolbar("Profile", R.mipmap.menu);
        btnSave = (Button) profileView.findViewById(R.id.btnSave);
        btnAddNewAddress = (Button) profileView.findViewById(R.id.btnAddNewAddress);
        btnAddNewAddress.setOnClickListener(this);
        fullNameTextView = (EditText) profileView.findViewById(R.id.etFullName);

        eMailTextView = (EditText) profileView.findViewById(R.id.etEmailId);

        phoneNoTextView = (EditText) profileView.findViewById(R.id.etPhone);
        genderSpinner = (Spinner) profileView.findViewById(R.id.spinnerGender);
        setHasOptionsMenu(Boolean.TRUE);
        mContext = GlobalSinglton.getInstance().baseActivity;

        getSharedPreferenceData();

        btnSave.setOnClickListener(this);
        getUserProfile();
        // The dialog is built after getUserProfile has been sent, so the null checks in the
        // request callbacks let a callback arrive before this line without failing.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(R.string.wait);
        progressDialog.setCancelable(Boolean.FALSE);
        return profileView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Field texts are saved here so onViewStateRestored, which runs after onCreateView, can
        // put the user's unsaved edits back over the preference values.
        outState.putString("fullNameTextView", fullNameTextView.getText().toString());
        outState.putString("eMailTextView", eMailTextView.getText().toString());
        outState.putString("phoneNoTextView", phoneNoTextView.getText().toString());
        outState.putInt("genderSpinner", genderSpinner.getSelectedItemPosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            fullNameTextView.setText(savedInstanceState.getString("fullNameTextView"));
            eMailTextView.setText(savedInstanceState.getString("eMailTextView"));
            phoneNoTextView.setText(savedInstanceState.getString("phoneNoTextView"));
            genderSpinner.setSelection(savedInstanceState.getInt("genderSpinner"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object, and so its address and addressResponse fields, across
        // activity re-creation.
        setRetainInstance(true);
        getActivity().setTitle("Home");
        activity = getActivity();
    }

    private Activity activity;
    private Button btnSave;
    /**
     * These four strings are filled by assignValuesToStrings from the form and are what
     * isValidateForm checks and updateUserProfile sends.
     */
    String personName = "";
    String email = "";
    String telephone = "";
    String gender = "";
    private EditText fullNameTextView;
    private EditText eMailTextView;
    private EditText phoneNoTextView;
    private Spinner genderSpinner;
    private Context mContext;
    private ProgressDialog progressDialog;
    private Address address;
    private Button btnAddNewAddress;
    /**
     * Raw JSON of the last successful FETCH_ADDRESS response; it stays null until one arrives and
     * is handed to AddNewAddressFragment as is.
     */
    private String addressResponse = null;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnAddNewAddress:
                AddNewAddressFragment addNewAddress = new AddNewAddressFragment();
                Bundle args = new Bundle();
                // addressResponse may still be null here if the address fetch has not succeeded;
                // the flag value 0 marks the caller as this screen.
                args.putString("INTENT_ADDRESS_STRING", addressResponse);
                args.putInt("camefromonaddnewaddress", 0);
                addNewAddress.setArguments(args);
                ((HomeActivity) getActivity()).showScreen(addNewAddress);
                break;
            case R.id.btnSave:
                // The strings must be refreshed before validation, since isValidateForm reads them
                // and not the views.
                assignValuesToStrings();
                if (isValidateForm()) {
                    updateUserProfile();
                }
                break;
        }

    }

    @Override
    public void updateScreenTitle(String screenTitle, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(screenTitle, backStackEntry);
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> requester, Constants.RequestParam requestIdentifier) {

        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> requester, Constants.RequestParam requestIdentifier) {

        // A null response becomes an empty string, which Gson parses to null, so it falls into the
        // failure path below.
        String mainResponse = requester.getJsonResponse() == null ? "" : requester.getJsonResponse().toString();
        Gson gson = new Gson();
        ResponseBean responseBean = gson.fromJson(mainResponse,
                ResponseBean.class);
        // Failure returns early; onRequestFailed dismisses the dialog itself, so the dismiss at
        // the end of this method is not reached.
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(requester, requestIdentifier);
            return;
        }
        ResponseDetail response = responseBean.getResponse();
        if (requestIdentifier == Constants.RequestParam.GET_PROFILE) {
            if (response.result.equalsIgnoreCase("success")) {
                if (response.auth_token != null && !response.auth_token.isEmpty()) {
                    // A non-empty token in any response replaces the stored auth_token; an empty
                    // or missing one leaves the old token in place.
                    Utility.getAppPreferences(mContext).edit().putString("auth_token", response.auth_token).apply();
                }
                sendStringToAnalytics(getString(R.string.ProfileFragment));
                ScreenData screen_data = responseBean.getScreen_data();
                setApiResponseToUi(screen_data.getProfile());
                Log.i("ProfileFrag", screen_data.toString());
                // The address fetch is chained only after a successful profile load, so a failed
                // profile load never updates the address button.
                ApiRequests.getInstance().fetchAddress(mContext, this, Constants.RequestParam.FETCH_ADDRESS);

            }
        } else
        if (requestIdentifier == Constants.RequestParam.UPDATE_PROFILE) {
            try {
                if (response.result.equalsIgnoreCase("success")) {
                    if (response.auth_token != null && !response.auth_token.isEmpty()) {
                        Utility.getAppPreferences(mContext).edit().putString("auth_token", response.auth_token).apply();
                    }
                    ScreenData screen_data = responseBean.getScreen_data();
                    // Preferences are written only after the server accepts the update, from the
                    // current field values.
                    setSharedPreferenceData();
                    Toast.makeText(mContext, screen_data.getStatus(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(requestIdentifier == Constants.RequestParam.FETCH_ADDRESS){
            try{
                if (response.result.equalsIgnoreCase("success")) {
                    if(responseBean.getScreen_data() != null) {
                        address = responseBean.getScreen_data().getAddress();
                        // The full response text, not only the parsed Address, is kept for the
                        // address screen.
                        addressResponse = requester.getJsonResponse().toString();
                        btnAddNewAddress.setText("Change Addresss");
                    }
                }else{
                    // Any non-success result resets the button label, even if an earlier fetch had
                    // succeeded.
                    btnAddNewAddress.setText("Add New Address");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Reached for every identifier that parsed, including a non-success result, so the dialog
        // closes either way.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> requester, Constants.RequestParam requestIdentifier) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(mContext, R.string.request_failed, Toast.LENGTH_SHORT).show();
    }

    private void getSharedPreferenceData() {
        try {
            SharedPreferences sharedPreferences = Utility.getAppPreferences(mContext);
            fullNameTextView.setText(sharedPreferences.getString("name", ""));
            eMailTextView.setText(sharedPreferences.getString("email", ""));
            phoneNoTextView.setText(sharedPreferences.getString("phone", ""));
            // Gender is stored as a spinner position; -1 is the default when nothing was saved.
            // Any exception here is printed and the remaining fields keep their layout text.
            genderSpinner.setSelection(sharedPreferences.getInt("gender", -1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is written in its own editor with its own apply, from the views and not from the
     * API data.
     */
    private void setSharedPreferenceData() {
        SharedPreferences sharedPreferences = Utility.getAppPreferences(mContext);
        sharedPreferences.edit().putString("name", fullNameTextView.getText().toString()).apply();
        sharedPreferences.edit().putString("email", eMailTextView.getText().toString()).apply();
        sharedPreferences.edit().putString("phone", phoneNoTextView.getText().toString()).apply();
        sharedPreferences.edit().putInt("gender", genderSpinner.getSelectedItemPosition()).apply();

    }

    private void getUserProfile() {
        ApiRequests.getInstance().getCustomerProfile(mContext, this, Constants.RequestParam.GET_PROFILE, eMailTextView.getText().toString());
    }

    private void updateUserProfile() {
        ApiRequests.getInstance().updateCustomerProfile(mContext, this, Constants.RequestParam.UPDATE_PROFILE, personName, email, telephone, gender);
    }

    /**
     * A null field in the profile leaves the matching view and preference as they were.
     */
    private void setApiResponseToUi(Profile profile) {
        if (profile.getFullname() != null) {
            fullNameTextView.setText(profile.getFullname());
            Utility.getAppPreferences(mContext).edit().putString("name", profile.getFullname()).apply();
        }
        if (profile.getEmail() != null) {
            eMailTextView.setText(profile.getEmail());
            Utility.getAppPreferences(mContext).edit().putString("email", profile.getEmail()).apply();
        }
        if (profile.getPhone() != null) {
            phoneNoTextView.setText(profile.getPhone());
            Utility.getAppPreferences(mContext).edit().putString("phone", profile.getPhone()).apply();

        }
        if (profile.getGender() != null) {
            // Gender is matched without case: "Male" gives position 0, "FEMALE" gives 1, and any
            // other value keeps the current selection.
            if (profile.getGender().equalsIgnoreCase("male")) {
                genderSpinner.setSelection(0);
            } else
            if (profile.getGender().equalsIgnoreCase("female")) {
                genderSpinner.setSelection(1);
            }
        }
        // Writes all four fields again from the views, which also stores the gender position the
        // name/email/phone branches above do not save.
        setSharedPreferenceData();
    }

    private void assignValuesToStrings() {
        personName = fullNameTextView.getText().toString();
        email = eMailTextView.getText().toString();
        telephone = phoneNoTextView.getText().toString();
        // Positions 0 and 1 map to "male" and "female"; any other position yields "", which
        // isValidateForm rejects.
        if (genderSpinner.getSelectedItemPosition() == 0) {
            gender = "male";
        } else if (genderSpinner.getSelectedItemPosition() == 1) {
            gender = "female";
        } else {
            gender = "";
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown; for example name "Ann" with
     * email "ann" fails the format check and toasts valid_email, never reaching phone or gender.
     * Returns true only when every check passes.
     */
    private boolean isValidateForm() {
        boolean isError = true;
        if (personName.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.enter_name), Toast.LENGTH_SHORT).show();
        } else if (email.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.valid_email), Toast.LENGTH_SHORT).show();
        } else if (!Utility.isValidEmail(email)) {
            Toast.makeText(mContext, getString(R.string.valid_email), Toast.LENGTH_SHORT).show();
        } else if (telephone.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.valid_phone), Toast.LENGTH_SHORT).show();
        } else if (gender.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
        } else {
            isError = false;
        }
        return !isError;
    }


}
