/*
 * Shows the login screen and signs the user in by email and password through the app's API, or
 * through Facebook. onClick checks the input, stores LOGIN_TYPE in app preferences ("1" for email,
 * "0" for Facebook) and starts the request. The AppRequest callbacks show and dismiss a blocking
 * progress dialog and parse the JSON reply. On success the auth token, name and email are saved
 * and HomeActivity moves to Screen_1. On failure the fields are cleared and the Facebook session
 * is ended.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.w;
import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.listener.FacebookResponseUpdate;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.FbLogin;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

public class LoginFragment extends CommonFragment implements View.OnClickListener, AppRequest, FacebookResponseUpdate {

    private static final int PROFILE_PIC_SIZE = 400;
    /**
     * Shared instance handed out by getInstance, created on the first call and reused after that;
     * screens opened with new LoginFragment() do not use it.
     */
    private static LoginFragment instance = null;
    private EditText emailEditText, passwordEditText;
    private Button loginButton, fbText;
    private LinearLayout fbLayout, gplusLayout ;
    private FbLogin fbLogin;
    private TextView forgetPassword, createAccount, arrow1, arrow2;
    private Typeface customFont;
    private View view;
    private ProgressDialog prog_dialog;
    String userEmail, personPhotoUrl, gender, name, id;

    public static LoginFragment getInstance() {
        if (instance == null)
            instance = new LoginFragment();
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HomeActivity) getActivity()).updateToolbar("Login", 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.login_fragment, container, false);
        ((HomeActivity) getActivity()).updateToolbar("Login", 0);
        // The SDK is initialised before any Facebook call this screen makes; logoutFromFacebook
        // repeats the call because it can also run from request callbacks.
        FacebookSdk.sdkInitialize(GlobalSinglton.getInstance().baseActivity.getApplicationContext());

        // Icon font loaded from assets; only the two arrow views use it.
        customFont = Typeface.createFromAsset(getActivity().getAssets(), "icomoon.ttf");
        fbLayout = (LinearLayout) view.findViewById(R.id.fbLayout);
        fbLayout.setOnClickListener(this);
        fbText = (Button) fbLayout.findViewById(R.id.fbText);
        fbText.setOnClickListener(this);

        emailEditText = (EditText) view.findViewById(R.id.emailEditText);
        passwordEditText = (EditText) view.findViewById(R.id.passwordEditText);
        forgetPassword = (TextView) view.findViewById(R.id.forgetPassword);
        forgetPassword.setOnClickListener(this);
        createAccount = (TextView) view.findViewById(R.id.createAccount);
        createAccount.setOnClickListener(this);
        loginButton = (Button) view.findViewById(R.id.loginButton);
        loginButton.setOnClickListener(this);
        arrow1 = (TextView) view.findViewById(R.id.arrow1);
        arrow1.setTypeface(customFont);
        arrow2 = (TextView) view.findViewById(R.id.arrow2);
        arrow2.setTypeface(customFont);
        // Built on the shared base activity and made non-cancelable so the user cannot dismiss it
        // mid-request; onRequestStarted shows it, onRequestCompleted and onRequestFailed dismiss
        // it.
        prog_dialog = new ProgressDialog(GlobalSinglton.getInstance().baseActivity);
        prog_dialog.setMessage("Please Wait...");
        prog_dialog.setCancelable(false);

        sendStringToAnalytics(getString(R.string.LoginFragment));
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the FbLogin helper, which gets this fragment as its
        // listener.
        FbLogin.getInstance(GlobalSinglton.getInstance().baseActivity, this).OnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.loginButton: {
                // LOGIN_TYPE is written before validation, so even a rejected attempt marks the
                // login as email; onRequestCompleted reads it back for REGISTER replies.
                Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity.getApplicationContext()).edit().putString("LOGIN_TYPE", "1").apply();

                String email = emailEditText.getText().toString();
                String password = passwordEditText.getText().toString();
                // Checks run in order: empty, at most 3 characters, then format; for example "a@b"
                // has length 3 and is rejected before Utility.isValidEmail runs.
                if (email.isEmpty() || email.length() <= 3 || !Utility.isValidEmail(email)) {
                    Utility.displayToastMessage("Invalid Email");
                } else if (password.isEmpty()) {
                    Utility.displayToastMessage("Invalid Password");
                } else
                if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                    // The reply comes back through the AppRequest callbacks tagged LOGIN.
                    ApiRequests.getInstance().login(GlobalSinglton.getInstance().baseActivity, this, Constants.RequestParam.LOGIN, email, password);
                } else {
                    Utility.displayToastMessage(R.string.no_internet_alert);
                }
            }
            break;
            case R.id.fbLayout:
                if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity.getApplicationContext()).edit().putString("LOGIN_TYPE", "0").apply();
                    fbLogin = FbLogin.getInstance(GlobalSinglton.getInstance().baseActivity, this);
                } else {
                    Utility.displayToastMessage(R.string.no_internet_alert);
                }
                break;
            // Same handling as fbLayout, because the button inside the layout takes its own taps
            // and the layout's listener would not get them.
            case R.id.fbText:
                if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity.getApplicationContext()).edit().putString("LOGIN_TYPE", "0").apply();
                    fbLogin = FbLogin.getInstance(GlobalSinglton.getInstance().baseActivity, this);
                } else {
                    Utility.displayToastMessage(R.string.no_internet_alert);
                }
                break;

            case R.id.createAccount:
                ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new RegisterFragment());
                break;

            default:
                break;
        }
    }

    @Override
    public void onshareerror(FacebookException error) {

    }

    @Override
    public void onsharesuccess(com.facebook.share.b result) {

    }

    @Override
    public void onsharecancel() {

    }

    @Override
    public void onloginerror(FacebookException error) {
        // The Facebook session is ended first, so the next attempt starts from a clean state.
        logoutFromFacebook();
        Utility.displayToastMessage(error.getMessage());
    }

    @Override
    public void onloginsuccess(w loginResult) {
        Log.e("##result", loginResult.toString());
        // Asks the Graph API for the current user's profile using the login result;
        // FacebookProfileCallback, given this fragment, handles the reply.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.a(), new FacebookProfileCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender, birthday");
        request.setParameters(parameters);
        // Runs asynchronously, so this method returns before the profile arrives.
        request.executeAsync();
    }

    @Override
    public void onlogincancel() {
        logoutFromFacebook();
        Utility.displayToastMessage("Login canceluser canceled operation");
    }

    /**
     * The title is set again on resume, so it reads Login whenever this fragment comes back to the
     * front.
     */
    @Override
    public void onResume() {
        ((HomeActivity) getActivity()).updateToolbar("Login", 0);
        super.onResume();
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask, Constants.RequestParam param) {
        if (prog_dialog != null) {
            prog_dialog.show();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask, Constants.RequestParam param) {
        // String.valueOf turns a null response into the text "null", which Gson parses to null, so
        // that case goes to onRequestFailed.
        ResponseBean bean = new Gson().fromJson(String.valueOf(baseTask.getJsonResponse()), ResponseBean.class);
        if (bean == null || bean.getResponse() == null) {
            onRequestFailed(baseTask, param);
            return;
        }
        if (bean != null) {
            ResponseDetail response = bean.getResponse();
            // The same callback handles REGISTER replies; param tells the two requests apart.
            if (param == Constants.RequestParam.REGISTER) {
                if (response.result.equalsIgnoreCase("success")) {
                    Utility.displayToastMessage("Login Successful");
                    InputMethodManager imm = (InputMethodManager)GlobalSinglton.getInstance().baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the decor view's window token, so the keyboard is hidden whichever
                    // field had focus.
                    imm.hideSoftInputFromWindow(GlobalSinglton.getInstance().baseActivity.getWindow().getDecorView().getWindowToken(), 0);

                    // The token is saved only when it is non-empty, so an empty one keeps the
                    // token stored earlier.
                    if (response.auth_token != null && !response.auth_token.isEmpty())
                        Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("auth_token", response.auth_token).apply();

                    ScreenData screen_data = bean.getScreen_data();
                    if (screen_data.getName() != null)
                        Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("name", screen_data.getName().trim()).apply();

                    // "0" is set by the Facebook taps: the email is saved, the drawer profile
                    // refreshed and Screen_1 opened. Otherwise, with "1" as the default, a new
                    // LoginFragment is shown.
                    if (Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).getString("LOGIN_TYPE", "1").equalsIgnoreCase("0")) {
                        Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("email", bean.getScreen_data().getEmail()).apply();
                        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).drawerProfileDecide();
                        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new Screen_1());
                    } else {

                        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new LoginFragment());

                    }
                } else {
                    // A failed registration reply also ends the Facebook session.
                    logoutFromFacebook();
                    Utility.displayToastMessage(response.errorMsg);
                }
            } else if (param == Constants.RequestParam.LOGIN) {
                // Same steps as the REGISTER branch, except the email is always saved and Screen_1
                // always follows.
                if (response.result.equalsIgnoreCase("success")) {
                    Utility.displayToastMessage("Login Successful");
                    InputMethodManager imm = (InputMethodManager)GlobalSinglton.getInstance().baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(GlobalSinglton.getInstance().baseActivity.getWindow().getDecorView().getWindowToken(), 0);

                    if (response.auth_token != null && !response.auth_token.isEmpty())
                        Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("auth_token", response.auth_token).apply();

                    ScreenData screen_data = bean.getScreen_data();
                    if (screen_data.getName() != null)
                        Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("name", screen_data.getName().trim()).apply();

                    Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString("email", bean.getScreen_data().getEmail()).apply();
                    ((HomeActivity) GlobalSinglton.getInstance().baseActivity).drawerProfileDecide();
                    ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new Screen_1());
                } else {
                    // A rejected email login only shows the server's message; the fields and the
                    // Facebook session are left as they are.
                    Utility.displayToastMessage(response.errorMsg);
                }
            }
        }
        // The dialog is dismissed here only after both branches; the early return above relies on
        // onRequestFailed to dismiss it.
        if (prog_dialog != null && prog_dialog.isShowing()) {
            prog_dialog.dismiss();
        }

    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask, Constants.RequestParam param) {
        if (prog_dialog != null && prog_dialog.isShowing()) {
            prog_dialog.dismiss();
        }
        Utility.displayToastMessage("Login failed");
        // The null checks cover a reply that arrives when the fields are not set.
        if(emailEditText != null )
        emailEditText.setText("");
    if(passwordEditText != null )
        passwordEditText.setText("");
    // Runs for email logins too, so any Facebook state is cleared after every failed request.
    logoutFromFacebook();

    }

    @Override
    public void updateScreenTitle(String s, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(s, backStackEntry);

    }

    /**
     * Called on Facebook login error or cancel, a failed registration reply and any failed
     * request.
     */
    void logoutFromFacebook() {
        FacebookSdk.sdkInitialize(GlobalSinglton.getInstance().baseActivity.getApplicationContext());
        // End the Facebook session and drop the cached login helper
        com.facebook.login.r.a().b();
        FbLogin.nullInstance();
    }




}
