/*
 * Validates the help and feedback form on submit. When a network is available, it sends the name,
 * title and message to the server with the HelpAndFeedback fragment as the callback, then hides
 * the soft keyboard. Checks stop at the first empty field and report it by toast.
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

class FeedbackSubmitListener implements View.OnClickListener {

    final HelpAndFeedback helpAndFeedback;

    FeedbackSubmitListener(HelpAndFeedback helpandfeadback) {
        helpAndFeedback = helpandfeadback;

    }

    @Override
    public void onClick(View v) {

        // Only emptiness is checked, so whitespace-only text passes.
        if (helpAndFeedback.editName.getText().toString().isEmpty()) {
            Utility.displayToastMessage("Name is empty or invalid");
        } else if (helpAndFeedback.editTitle.getText().toString().isEmpty()) {
            Utility.displayToastMessage("Title is empty or invalid");
        } else if (helpAndFeedback.editMessage.getText().toString().isEmpty()) {
            Utility.displayToastMessage("Message is empty or invalid");
        } else {
            if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                // The fragment is passed as the listener, so it receives the start, completion and
                // failure callbacks for the feedback request.
                ApiRequests.getInstance().submitFeedback(GlobalSinglton.getInstance().baseActivity, helpAndFeedback, Constants.RequestParam.FEEDBACK, helpAndFeedback.editName.getText().toString(), helpAndFeedback.editTitle.getText().toString(), helpAndFeedback.editMessage.getText().toString());
                InputMethodManager inputManager = (InputMethodManager) GlobalSinglton.getInstance().baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
                inputManager.hideSoftInputFromWindow(GlobalSinglton.getInstance().baseActivity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                Utility.displayToastMessage(R.string.no_internet_alert);
            }
        }
    }
}
