/*
 * Validates the contact form on submit and, when a network is available, sends the name, email and
 * message to the server with the ContactUs fragment as the callback. The fields are checked in
 * order and only the first failing one is reported, by toast. The soft keyboard is hidden only
 * after the request has been dispatched.
 */
package com.dortevel.catalog.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.instappy.studioj.R;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;

class ContactUsSubmitListener implements View.OnClickListener {
    final ContactUs contactUs;

    ContactUsSubmitListener(ContactUs contactus) {
        contactUs = contactus;

    }

    @Override
    public void onClick(View v) {
        if (contactUs.editTextName.getText().toString().isEmpty()) {
            Utility.displayToastMessage("Name is empty or invalid");
        } else if (contactUs.editTextEmail.getText().toString().isEmpty() || !Utility.isValidEmail(contactUs.editTextEmail.getText().toString())) {
            Utility.displayToastMessage("Email is empty or invalid");
        } else if (contactUs.editTextMessage.getText().toString().isEmpty()) {
            Utility.displayToastMessage("Message is empty or invalid");
        } else {
            if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                ApiRequests.getInstance().contactUs(GlobalSinglton.getInstance().baseActivity, contactUs, Constants.RequestParam.CONTACT_US, contactUs.editTextName.getText().toString(), contactUs.editTextEmail.getText().toString(), contactUs.editTextMessage.getText().toString());
                // The keyboard is hidden using the shared base activity's decor view token, so the
                // focused field does not need to be known.
                InputMethodManager inputManager = (InputMethodManager)
                        GlobalSinglton.getInstance().baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(GlobalSinglton.getInstance().baseActivity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                // When offline only a toast is shown; the entered text stays in the fields for a
                // retry.
                Utility.displayToastMessage(R.string.no_internet_alert);
            }
        }
    }
}
