package com.dortevel.catalog;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortevel.catalog.beans.AdapterItemSelection;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.CartDBHelper;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.HttpRequests;
import com.dortevel.catalog.io.http.RequestCallback;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.ui.fragment.SearchFragment;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.FbLogin;
import com.instappy.studioj.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the shop server stand-in and the app's HomeActivity, and works the app's own views as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ShopServer server;
    protected ActivityController<HomeActivity> controller;
    protected HomeActivity activity;

    @Before
    public void startApp() throws Exception {
        startApp(null);
    }

    /** Starts the app as a new process would, given back the state that the last one saved, if any. */
    protected void startApp(Bundle saved) throws Exception {
        // Each test starts its own server.
        server = ShopServer.start();
        // the app's singletons outlive a start in this JVM: each start begins as a new process would
        for (Class<?> type : new Class<?>[]{WishlistDBHelper.class, CartDBHelper.class, GlobalSinglton.class, FbLogin.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // Database helpers are closed before being dropped, so the next start opens its own.
            if (instance.get(null) instanceof SQLiteOpenHelper) {
                ((SQLiteOpenHelper) instance.get(null)).close();
            }
            instance.set(null, null);
        }
        // These selections are static and would otherwise carry over from the previous test.
        AdapterItemSelection.setSize(null);
        AdapterItemSelection.setColor(null);
        com.facebook.login.r.clearTestAccount();
        com.facebook.login.r.a().b();
        // With saved state, the activity is set up the way a new process restores it.
        controller = saved == null ? Robolectric.buildActivity(HomeActivity.class).setup()
                : Robolectric.buildActivity(HomeActivity.class).setup(saved);
        activity = controller.get();
        screen(Screen_1.class);
    }

    protected void waitUntil(String what, BooleanSupplier condition) {
        // The limit is ten seconds of real time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            settle();
        }
        // One more settle lets work posted by the last step run before the test goes on.
        settle();
    }

    /** Lets the main looper run what is due in the next moments (frames, layout, posted work). */
    protected void settle() {
        // Moves the main looper 50 ms ahead. The short real sleep gives other threads, such as the
        // server's, time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shown is of that class, with its view made. */
    protected <T extends Fragment> T screen(final Class<T> type) {
        // The screen must be current, have its view, and be resumed. A screen still in its
        // transition is not handed back.
        waitUntil(type.getSimpleName(), () -> type.isInstance(activity.currentFragment)
                && activity.currentFragment.getView() != null && activity.currentFragment.isResumed());
        return type.cast(activity.currentFragment);
    }

    protected void waitForToast(final String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void tap(View view) {
        view.performClick();
        settle();
    }

    protected void tap(int id) {
        tap(activity.currentFragment.getView().findViewById(id));
    }

    protected void type(int id, String text) {
        EditText field = (EditText) activity.currentFragment.getView().findViewById(id);
        // The shadow's focus is set too, so code that reads the activity's current focus finds
        // this field.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    protected String text(int id) {
        return ((TextView) activity.currentFragment.getView().findViewById(id)).getText().toString();
    }

    /** The position of the drawer's entry with that title. */
    private int drawerPosition(String title) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // A fresh view is built for each entry, so this works without the drawer being laid
            // out.
            View entry = drawer.getAdapter().getView(i, null, drawer);
            if (((TextView) entry.findViewById(R.id.navigation_title)).getText().toString().equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** The drawer's entry with that title, as the drawer shows it now. */
    protected View drawerEntry(String title) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        return drawer.getAdapter().getView(drawerPosition(title), null, drawer);
    }

    /** Taps the drawer's entry with that title. */
    protected void tapDrawer(String title) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        int position = drawerPosition(title);
        // Goes through the drawer's own item click listener, as a tap does.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        settle();
    }

    /** The list with that id on the screen shown. */
    protected RecyclerView list(int id) {
        return (RecyclerView) activity.currentFragment.getView().findViewById(id);
    }

    /** Opens the home screen's showcase product at that position; returns its details screen once filled. */
    protected ProductInfo_Screen openShowcaseProduct(final int position) {
        if (!(activity.currentFragment instanceof Screen_1)) {
            tapDrawer("Home");
        }
        final RecyclerView showcase = (RecyclerView) screen(Screen_1.class).getView().findViewById(R.id.showcase_list);
        // A RecyclerView has a holder only for items near the screen, so it is scrolled there
        // first.
        showcase.scrollToPosition(position);
        waitUntil("showcase item", () -> showcase.findViewHolderForAdapterPosition(position) != null);
        tap(showcase.findViewHolderForAdapterPosition(position).itemView);
        final ProductInfo_Screen product = screen(ProductInfo_Screen.class);
        // The like button becomes visible once the product's details are filled.
        waitUntil("product details", () -> product.getView().findViewById(R.id.like).getVisibility() == View.VISIBLE);
        return product;
    }

    /** Searches the shop from the home screen's search action; returns the results list once it is filled. */
    protected RecyclerView search(String keyword) {
        // The search action is opened first, so its view is expanded before the query is
        // submitted.
        activity.mToolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ((SearchView) MenuItemCompat.getActionView(activity.mToolbar.getMenu().findItem(R.id.action_search))).setQuery(keyword, true);
        final RecyclerView list = (RecyclerView) screen(SearchFragment.class).getView().findViewById(R.id.search_list);
        waitUntil("results", () -> list.getAdapter() != null);
        return list;
    }

    /** Hands the screen this reply to its request, as Volley delivers one from the shop server. */
    protected void reply(AppRequest screen, Constants.RequestParam param, String json) {
        // The reply is handed to the screen through the app's own callback, without any network.
        RequestCallback callback = new RequestCallback(ApiRequests.getInstance());
        callback.attach(screen, new HttpRequests(1, param, callback, screen, new HashMap<String, String>()));
        try {
            callback.onResponse(new JSONObject(json));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** The device turns: the activity is made anew and the screens are given back to it. */
    protected void rotate() {
        // The old activity is destroyed, so the field must point at the new one.
        activity = controller.recreate().get();
    }

    protected static String newEmail() {
        // Eight random hex characters, so each registration uses an email not yet taken.
        return "user-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Registers a new account and logs in with it, both through the app's own screens; returns its email. */
    protected String registerAndLogin() {
        String email = newEmail();
        tapDrawer("Login");
        screen(com.dortevel.catalog.ui.fragment.LoginFragment.class);
        tap(R.id.createAccount);
        screen(com.dortevel.catalog.ui.fragment.RegisterFragment.class);
        type(R.id.nameEditText, "Asha Rao");
        type(R.id.emailEditText, email);
        type(R.id.phoneEditText, "9876543210");
        type(R.id.passwordEditText, "secret123");
        tap(R.id.registerButton);
        waitForToast("Register Successfull");
        screen(com.dortevel.catalog.ui.fragment.LoginFragment.class);
        type(R.id.emailEditText, email);
        type(R.id.passwordEditText, "secret123");
        tap(R.id.loginButton);
        waitForToast("Login Successful");
        screen(Screen_1.class);
        return email;
    }
}
