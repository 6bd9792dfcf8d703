/*
 * Collects name, email, phone, password and gender, checks them locally and sends a REGISTER
 * request. The result comes back through onRequestCompleted, which stores any auth token and then
 * either opens the home screen or sends the user to login, depending on the stored LOGIN_TYPE. A
 * single shared instance is handed out through getInstance, and the activity toolbar is reset to
 * "Register" on create, view creation and every resume.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants.RequestParam;
import com.dortevel.catalog.utils.FbLogin;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

public class RegisterFragment extends CommonFragment implements View.OnClickListener, AppRequest {
    private Context context;
    private static RegisterFragment instance = null;
    private Button registerButton;
    private Button fbText;
    private EditText nameEditText;
    private EditText emailEditText;
    private EditText passwordEditText;
    private EditText phoneEditText;
    private Spinner genderSpinner;
    private View registerFragmentView;
    private FbLogin fbLogin;
    private static final int PROFILE_PIC_SIZE = 400;
    private boolean mIntentInProgress;
    private boolean mSignInClicked;
    private ConnectionResult mConnectionResult;
    private String personPhotoUrl;
    private LinearLayout fbLayout;
    private LinearLayout gplusLayout;
    private String userEmail;
    private GoogleApiClient mGoogleApiClient;
    private String gender;
    private Context mContext;
    private Activity mActivity;
    private ProgressDialog progressDialog;

    /**
     * Creates the instance lazily on first call and returns that same object on every later call.
     */
    public static RegisterFragment getInstance() {
        if (instance == null)
            instance = new RegisterFragment();
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        mActivity = getActivity();
        // The application context is used for toasts and preferences, while the activity itself is
        // kept in mActivity for navigation casts.
        mContext = mActivity.getApplicationContext();
        ((HomeActivity) getActivity()).updateToolbar("Register", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        registerFragmentView = inflater.inflate(R.layout.register_fragment, container, false);
        mActivity = getActivity();
        ((HomeActivity) getActivity()).updateToolbar("Register", 0);
        registerButton = (Button) registerFragmentView.findViewById(R.id.registerButton);
        nameEditText = (EditText) registerFragmentView.findViewById(R.id.nameEditText);
        emailEditText = (EditText) registerFragmentView.findViewById(R.id.emailEditText);
        passwordEditText = (EditText) registerFragmentView.findViewById(R.id.passwordEditText);
        phoneEditText = (EditText) registerFragmentView.findViewById(R.id.phoneEditText);
        genderSpinner = (Spinner) registerFragmentView.findViewById(R.id.genderSpinner);
        registerButton.setOnClickListener(this);
        setHasOptionsMenu(Boolean.TRUE);

        // The progress dialog is built from the activity, since a dialog window needs an activity
        // context.
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.wait);
        progressDialog.setCancelable(Boolean.FALSE);
        return registerFragmentView;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.registerButton:
                if (nameEditText.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please enter name", Toast.LENGTH_SHORT).show();
                } else if (emailEditText.getText().toString().isEmpty() || !Utility.isValidEmail(emailEditText.getText().toString())) {
                    Toast.makeText(mContext, "Please enter valid email", Toast.LENGTH_SHORT).show();
                } else if (phoneEditText.getText().toString().isEmpty() || phoneEditText.getText().toString().length()<10 || phoneEditText.getText().toString().length()>15) {
                    Toast.makeText(mContext, "Please enter valid phone", Toast.LENGTH_SHORT).show();
                } else if (passwordEditText.getText().toString().isEmpty() || passwordEditText.getText().length()<8) {
                    Toast.makeText(mContext, "Please enter valid password", Toast.LENGTH_SHORT).show();
                } else {
                    // The spinner's selected item id is used as an index into genderArray, so the
                    // spinner's ids must line up with that array's order.
                    String gender = getResources().getStringArray(R.array.genderArray)[(int) genderSpinner.getSelectedItemId()];
                    // LOGIN_TYPE is stored before the request goes out, so it is already set when
                    // onRequestCompleted reads it.
                    Utility.getAppPreferences(mActivity.getApplicationContext()).edit().putString("LOGIN_TYPE", "1").apply();
                    Toast.makeText(context, gender, Toast.LENGTH_SHORT).show();
                    ApiRequests.getInstance().registerUser(mContext, this, RequestParam.REGISTER, nameEditText.getText().toString(), emailEditText.getText().toString(), "1234567890", passwordEditText.getText().toString(), phoneEditText.getText().toString(), gender, true);

                }

                break;
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> requester, RequestParam requestIdentifier) {
        if (progressDialog != null && !progressDialog.isShowing())
        progressDialog.show();

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> requester, RequestParam requestIdentifier) {
        // The dialog is dismissed before parsing, so it closes for success, server error and parse
        // failure alike.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Gson gson = new Gson();
        // String.valueOf turns a null response into the text "null", which Gson parses to null and
        // which is then handled as a failure.
        ResponseBean responseBean = gson.fromJson(String.valueOf(requester.getJsonResponse()), ResponseBean.class);
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(requester, requestIdentifier);
            return;
        }
        ResponseDetail response = responseBean.getResponse();
        if (requestIdentifier == RequestParam.REGISTER) {
            if (response.result.equalsIgnoreCase("success")) {
                Toast.makeText(mContext, "Register Successfull", Toast.LENGTH_LONG).show();
                sendStringToAnalytics(getString(R.string.RegisterFragment));
                if (response.auth_token != null && !response.auth_token.isEmpty()) {
                    Utility.getAppPreferences(mContext).edit().putString("auth_token", response.auth_token).apply();
                }
                // LOGIN_TYPE "0" means the user is taken straight in: the email from the response
                // is saved when present, the drawer profile is refreshed and Screen_1 opens. Any
                // other value, including the default "1", opens LoginFragment.
                String type = Utility.getAppPreferences(mContext).getString("LOGIN_TYPE", "1");
                if (type.equalsIgnoreCase("0")) {
                    if (responseBean.getScreen_data().getEmail() != null && !responseBean.getScreen_data().getEmail().equalsIgnoreCase(""))
                        Utility.getAppPreferences(mContext).edit().putString("email", responseBean.getScreen_data().getEmail()).apply();
                    ((HomeActivity) mActivity).drawerProfileDecide();
                    ((HomeActivity) mActivity).showScreen(new Screen_1());
                } else {
                    ((HomeActivity) mActivity).showScreen(new LoginFragment());
                }
            } else {
                // A non-success result shows the server's error message and stays on this screen.
                Toast.makeText(mContext, response.errorMsg, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> requester, RequestParam requestIdentifier) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onResume() {
        ((HomeActivity) getActivity()).updateToolbar("Register", 0);
        // The toolbar is reset on each resume so it reads "Register" again after returning from
        // another screen.
        super.onResume();
    }


    @Override
    public void updateScreenTitle(String screenTitle, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(screenTitle, backStackEntry);
    }


}
