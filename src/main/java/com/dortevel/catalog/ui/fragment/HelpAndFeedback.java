/*
 * Shows a feedback form with name, title and message fields. Its send button is handled by
 * FeedbackSubmitListener and its cancel button by HelpBackClickListener, both built with this
 * fragment. As the AppRequest listener it shows a modal progress dialog while a request runs. On a
 * successful FEEDBACK reply it shows a toast and passes a new Screen_1 to the home activity's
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

public class HelpAndFeedback extends CommonFragment implements AppRequest {

    View view;
    private Button btn_send;
    private Button btn_cancel;
    private ProgressDialog prog_dialog;

    public HelpAndFeedback() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, while its view and dialog
        // are rebuilt in each onCreateView.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


         view = inflater.inflate(R.layout.fragment_help_feedback, container, false);
        ((HomeActivity)GlobalSinglton.getInstance().baseActivity).updateToolbar("Help and Feedback", R.mipmap.menu);
        // A new non-cancellable dialog is made on each view creation, and only the request
        // callbacks dismiss it.
        prog_dialog = new ProgressDialog(GlobalSinglton.getInstance().baseActivity);
        prog_dialog.setMessage("Please Wait...");
        prog_dialog.setCancelable(false);

        editName = (EditText) view.findViewById(R.id.editName);
        editTitle = (EditText) view.findViewById(R.id.editTitle);
        editMessage = (EditText) view.findViewById(R.id.editMessage);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new HelpBackClickListener(this));
        btn_send.setOnClickListener(new FeedbackSubmitListener(this));

        sendStringToAnalytics(getString(R.string.HelpAndFeedback));
        return view;
    }


    /**
     * Package-private and assigned in onCreateView, so other classes in this package can read the
     * entered text.
     */
    EditText editName, editTitle, editMessage;

    @Override
    public <T> void onRequestStarted(BaseTask<T> req, Constants.RequestParam param) {
        if (prog_dialog != null && !prog_dialog.isShowing()) {
            prog_dialog.show();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> request, Constants.RequestParam param) {

        // The dialog is dismissed before the reply is parsed, so it closes whatever the parse
        // yields; unlike ContactUs, dismissal does not wait for showScreen.
        if (prog_dialog != null && prog_dialog.isShowing()) {
            prog_dialog.dismiss();
        }

        Gson gson = new Gson();
        // A null response becomes an empty string, which Gson parses to null, routing the call to
        // onRequestFailed.
        String jsonInString = request.getJsonResponse() == null ? "" : request.getJsonResponse().toString();
        ResponseBean  responseBean = gson.fromJson(jsonInString, ResponseBean.class);
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(request, param);
            return;
        }
        ResponseDetail response = responseBean.getResponse();

        // Any other request type, or a result that is not "success", is ignored without a message.
        if (param == Constants.RequestParam.FEEDBACK && response.result.equalsIgnoreCase("success")) {
            Toast.makeText(GlobalSinglton.getInstance().baseActivity, "Request Submitted", Toast.LENGTH_SHORT).show();
            ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new Screen_1());
        }

    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> request, Constants.RequestParam param) {
        // Failure only closes the dialog; the user sees no message.
        if (prog_dialog != null && prog_dialog.isShowing()) {
            prog_dialog.dismiss();
        }

    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
