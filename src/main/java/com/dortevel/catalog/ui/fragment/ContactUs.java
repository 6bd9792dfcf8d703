/*
 * Shows a contact form with name, email and message fields and a submit button whose
 * ContactUsSubmitListener receives this fragment. The fragment is also the AppRequest listener. A
 * modal progress dialog is shown when a request starts and dismissed when it completes or fails. A
 * successful CONTACT_US reply shows a toast and passes a new Screen_1 to the home activity's
 * showScreen.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.widget.CommonFragment;

public class ContactUs extends CommonFragment implements AppRequest {

    private View view;
    private ProgressDialog prog_dialog;
    private Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


            view = inflater.inflate(R.layout.contact_us_fragment, container, false);

            ((HomeActivity)GlobalSinglton.getInstance().baseActivity).updateToolbar("Contact Us", R.mipmap.menu);
            // The user can't cancel the dialog, so it stays up until one of the request callbacks
            // dismisses it.
            prog_dialog = new ProgressDialog(GlobalSinglton.getInstance().baseActivity);
            prog_dialog.setMessage("Please Wait...");
            prog_dialog.setCancelable(false);

            editTextName = (EditText) view.findViewById(R.id.editTextName);
            editTextEmail = (EditText) view.findViewById(R.id.editTextEmail);
            editTextMessage = (EditText) view.findViewById(R.id.editTextMessage);
            submitButton = (Button) view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new ContactUsSubmitListener(this));
        sendStringToAnalytics(getString(R.string.ContactUs));

        return view;


    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> req, Constants.RequestParam param) {
        if (prog_dialog != null && !prog_dialog.isShowing()) {
            prog_dialog.show();
        }

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> req, Constants.RequestParam param) {
        Gson gson = new Gson();
        // A null response becomes an empty string, for which Gson returns null, so it is handled
        // by onRequestFailed.
        String jsonInString = req.getJsonResponse() == null ? "" : req.getJsonResponse().toString();
        ResponseBean  responseBean = gson.fromJson(jsonInString, ResponseBean.class);
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(req, param);
            return;
        }
        ResponseDetail response = responseBean.getResponse();

        // A reply for another request, or with a result other than "success", gives no message;
        // only the dialog is closed below.
        if (param == Constants.RequestParam.CONTACT_US && response.result.equalsIgnoreCase("success")) {
            Toast.makeText(GlobalSinglton.getInstance().baseActivity,"Request Submitted",Toast.LENGTH_SHORT).show();
            ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new Screen_1());
        }
        // Runs after showScreen, so the dialog is dismissed both on success and when the result is
        // not "success".
        if (prog_dialog != null && prog_dialog.isShowing()) {
            prog_dialog.dismiss();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> req, Constants.RequestParam param) {
        if (prog_dialog != null && prog_dialog.isShowing()) {
            prog_dialog.dismiss();
        }

    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
    /**
     * Package-private fields, assigned in onCreateView, so other classes in this package can read
     * the form values.
     */
    EditText editTextName, editTextEmail,editTextMessage;


}
