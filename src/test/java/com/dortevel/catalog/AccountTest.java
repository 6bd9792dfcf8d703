/*
 * Account flows driven through the app's own screens against the shop server started for each
 * test: registration with field checks, email login with the server down and up, Facebook sign-in,
 * and profile and address editing. Each step types and taps as a user would, then waits for the
 * expected toast or screen rather than a fixed delay. Empty JSON replies are handed straight to a
 * screen to check its request-failed path.
 */
package com.dortevel.catalog;

import android.app.Activity;
import android.widget.Button;

import com.dortevel.catalog.ui.fragment.AddNewAddressFragment;
import com.dortevel.catalog.ui.fragment.LoginFragment;
import com.dortevel.catalog.ui.fragment.ProfileFragment;
import com.dortevel.catalog.ui.fragment.RegisterFragment;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.instappy.studioj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import shop.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Types all four fields, replacing what they held, then taps register.
     */
    private void fillRegistration(String name, String email, String phone, String password) {
        type(R.id.nameEditText, name);
        type(R.id.emailEditText, email);
        type(R.id.phoneEditText, phone);
        type(R.id.passwordEditText, password);
        tap(R.id.registerButton);
    }

    @Test
    public void registrationChecksEachFieldAndRefusesATakenEmail() {
        String email = registerAndLogin();
        tapDrawer("Logout");
        tapDrawer("Login");
        screen(LoginFragment.class);
        tap(R.id.createAccount);
        // The screen must show request_failed for a reply that has no response block.
        reply(screen(RegisterFragment.class), Constants.RequestParam.REGISTER, "{}");
        waitForToast(activity.getString(R.string.request_failed));
        // Each case breaks exactly one field, so each toast proves that field's own check.
        fillRegistration("", "new@example.com", "9876543210", "secret123");
        waitForToast("Please enter name");
        fillRegistration("Asha", "not-an-email", "9876543210", "secret123");
        waitForToast("Please enter valid email");
        fillRegistration("Asha", "new@example.com", "12345", "secret123");
        waitForToast("Please enter valid phone");
        fillRegistration("Asha", "new@example.com", "9876543210", "short");
        waitForToast("Please enter valid password");
        // Reusing the email registered above must be refused by the server.
        fillRegistration("Asha", email, "9876543210", "secret123");
        waitForToast("Email already registered");
        screen(RegisterFragment.class);

        // the device turns on the form; back on it, registering leads on to the login screen
        rotate();
        // After the rotation the home screen is on top, and back returns to the registration form.
        screen(Screen_1.class);
        activity.onBackPressed();
        screen(RegisterFragment.class);
        fillRegistration("Ravi", newEmail(), "9876543210", "secret123");
        waitForToast("Register Successfull");
        screen(LoginFragment.class);
    }

    @Test
    public void loginFailsWithoutTheServerRefusesAWrongPasswordThenLogsInAndOut() {
        tapDrawer("Login");
        screen(LoginFragment.class);
        type(R.id.emailEditText, "asha@example.com");
        type(R.id.passwordEditText, "secret123");
        // With the server stopped, the login request fails and the password field must be cleared.
        server.stop();
        tap(R.id.loginButton);
        waitForToast("Login failed");
        assertEquals("", text(R.id.passwordEditText));
        server = ShopServer.start();
        // waitForToast compares only the latest toast's text, so without this reset the earlier
        // "Login failed" toast would pass the next wait at once.
        org.robolectric.shadows.ShadowToast.reset();
        reply(screen(LoginFragment.class), Constants.RequestParam.LOGIN, "{}");
        waitForToast("Login failed");

        String email = registerAndLogin();
        tapDrawer("Logout");
        assertEquals("", Utility.getAppPreferences(activity).getString("email", ""));
        drawerEntry("Login");
        tapDrawer("Login");
        screen(LoginFragment.class);
        type(R.id.emailEditText, email);
        // With only the email typed, the screen must ask for the password.
        tap(R.id.loginButton);
        waitForToast("Invalid Password");
        type(R.id.passwordEditText, "wrong-password");
        tap(R.id.loginButton);
        waitForToast("Invalid email or password");
        type(R.id.passwordEditText, "secret123");
        // the keyboard was closed: no field holds the focus when the reply comes
        shadowOf(activity).setCurrentFocus(null);
        tap(R.id.loginButton);
        waitForToast("Login Successful");
        screen(Screen_1.class);
        // Login stores the email in the app preferences, and logout cleared it again.
        assertEquals(email, Utility.getAppPreferences(activity).getString("email", ""));
        drawerEntry("Logout");
    }

    /** Taps the login screen's Facebook button and answers the sign-in it starts, as the Facebook app would. */
    private void facebookLogin(int resultCode) {
        LoginFragment login = screen(LoginFragment.class);
        // as on a device, the login screen's first field holds the focus
        shadowOf(activity).setCurrentFocus(login.getView().findViewById(R.id.emailEditText));
        tap(R.id.fbLayout);
        // The Facebook button must start an activity for result; its intent is answered with the
        // given code and no data.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("a sign-in started", signIn);
        shadowOf(activity).receiveResult(signIn.intent, resultCode, null);
        settle();
    }

    @Test
    public void facebookLoginRegistersTheSignedInAccountCancelsWithoutOneAndLogsInAgainAfterLogout() {
        tapDrawer("Login");
        facebookLogin(Activity.RESULT_CANCELED);
        // A cancelled sign-in must show the cancel toast.
        waitForToast("Login canceluser canceled operation");

        String email = newEmail();
        com.facebook.login.r.setTestAccount("fb-1001", "Ravi Kumar", email, "male");
        // A successful sign-in must log in and store the signed-in account's email and name.
        facebookLogin(Activity.RESULT_OK);
        waitForToast("Login Successful");
        screen(Screen_1.class);
        assertEquals(email, Utility.getAppPreferences(activity).getString("email", ""));
        assertEquals("Ravi Kumar", Utility.getAppPreferences(activity).getString("name", ""));

        tapDrawer("Logout");
        tapDrawer("Login");
        String other = newEmail();
        com.facebook.login.r.setTestAccount("fb-1002", "Meera Iyer", other, "female");
        facebookLogin(Activity.RESULT_OK);
        // The toast text matches the first login's, so the wait is on the stored email changing
        // instead.
        waitUntil("the second account", () -> other.equals(Utility.getAppPreferences(activity).getString("email", "")));
        screen(Screen_1.class);
        assertEquals("Meera Iyer", Utility.getAppPreferences(activity).getString("name", ""));
        drawerEntry("Logout");
    }

    @Test
    public void profileLoadsSavesWithValidationAndKeepsTheAddress() {
        String email = registerAndLogin();
        tapDrawer("Profile");
        screen(ProfileFragment.class);
        // The phone field filling in shows that the profile reply has arrived.
        waitUntil("profile", () -> "9876543210".equals(text(R.id.etPhone)));
        assertEquals("Asha Rao", text(R.id.etFullName));
        assertEquals(email, text(R.id.etEmailId));
        reply(screen(ProfileFragment.class), Constants.RequestParam.GET_PROFILE, "{}");
        waitForToast(activity.getString(R.string.request_failed));

        type(R.id.etFullName, "");
        tap(R.id.btnSave);
        // An empty name must be refused with its own toast.
        waitForToast("Please enter your name");
        type(R.id.etFullName, "Asha R");
        type(R.id.etPhone, "9123456780");
        tap(R.id.btnSave);
        waitForToast("Profile updated successfully.");
        assertEquals("9123456780", Utility.getAppPreferences(activity).getString("phone", ""));

        // A new account has no address yet, so the button offers to add one.
        assertEquals("Add New Address", text(R.id.btnAddNewAddress));
        tap(R.id.btnAddNewAddress);
        // An empty reply to the address screen must leave that screen open.
        reply(screen(AddNewAddressFragment.class), Constants.RequestParam.UPDATE_CUSTOMER_ADDRESS, "{}");
        screen(AddNewAddressFragment.class);
        tap(R.id.btnSaveAddress);
        waitForToast("Please fill in the address");
        type(R.id.etAddress1, "12 MG Road");
        type(R.id.etCity, "Bengaluru");
        type(R.id.etState, "Karnataka");
        type(R.id.etZip, "560001");
        type(R.id.etCountry, "India");
        tap(R.id.btnSaveAddress);
        waitForToast("Address updated successfully.");
        final ProfileFragment profile = screen(ProfileFragment.class);
        // Saving the address must return to the profile, whose button text then changes; the form
        // reopens prefilled with the saved line.
        waitUntil("address", () -> "Change Addresss".equals(((Button) profile.getView().findViewById(R.id.btnAddNewAddress)).getText().toString()));
        tap(R.id.btnAddNewAddress);
        screen(AddNewAddressFragment.class);
        assertEquals("12 MG Road", text(R.id.etAddress1));
    }
}
