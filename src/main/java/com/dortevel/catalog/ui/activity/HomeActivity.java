/*
 * Starts by wiring the toolbar, drawer and shared singleton fields, then requests the launch data
 * with itself as listener. Only when that reply succeeds are the settings saved to preferences,
 * the drawer filled and the first screen shown. Every screen goes through showScreen, which
 * replaces the container and pushes a back stack entry. onBackPressed pops those entries and asks
 * CommonFragment screens to restore their title and contents. drawerProfileDecide rebuilds the
 * drawer list in place from the launch data and the login state, and runs again after logout.
 */
package com.dortevel.catalog.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortevel.catalog.adapter.NavigationAdapter;
import com.dortevel.catalog.beans.AddDetail;
import com.dortevel.catalog.beans.AppProperties;
import com.dortevel.catalog.beans.Main_Catagory;
import com.dortevel.catalog.beans.NavigationDrawerItem;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.beans.Screen_Component;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.fragment.CartFragment;
import com.dortevel.catalog.ui.fragment.ContactUs;
import com.dortevel.catalog.ui.fragment.HelpAndFeedback;
import com.dortevel.catalog.ui.fragment.LoginFragment;
import com.dortevel.catalog.ui.fragment.OrderFragment;
import com.dortevel.catalog.ui.fragment.ProfileFragment;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.ui.fragment.Screen_2;
import com.dortevel.catalog.ui.fragment.Screen_3;
import com.dortevel.catalog.ui.fragment.TermsAndPrivacyParent;
import com.dortevel.catalog.ui.fragment.WishList_Screen;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.FbLogin;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.instappy.studioj.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The start: loads the app's launch data from the shop server, then shows the home screen and the drawer.
 */
public class HomeActivity extends BaseActivity implements AppRequest, AdapterView.OnItemClickListener {

    public Toolbar mToolbar;
    /**
     * Null until the launch request succeeds; until then the drawer lists no categories.
     */
    public ScreenData launchData;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private NavigationAdapter navigationAdapter;
    /**
     * Shared with navigationAdapter; drawerProfileDecide clears and refills this same list.
     */
    private ArrayList<NavigationDrawerItem> drawerItems = new ArrayList<NavigationDrawerItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Other code reaches this activity through the singleton.
        GlobalSinglton.getInstance().baseActivity = this;
        // after a restore the screen given back is the one shown
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        GlobalSinglton.getInstance().appId = getString(R.string.app_id);
        // showToolBar reads this view through the singleton, so it must be stored before any
        // screen is shown.
        GlobalSinglton.getInstance().actionbarPadding = findViewById(R.id.actionbarPadding);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drawerLayout is assigned further down; this works because a click can only
                // arrive after onCreate has finished.
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // the wishlist's count may have changed since the drawer was last shown
                navigationAdapter.notifyDataSetChanged();
            }
        });
        drawerList = (ListView) findViewById(R.id.drawer_list);
        navigationAdapter = new NavigationAdapter(this, drawerItems);
        drawerList.setAdapter(navigationAdapter);
        drawerList.setOnItemClickListener(this);

        // The rest of start-up happens in onRequestCompleted once the reply arrives.
        ApiRequests.getInstance().LaunchData(this, this);
    }

    public void updateToolbar(String title, int icon) {
        // screens given back by a restore are made before the toolbar; each sets its title again when shown
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitle(title);
        // An icon of 0 removes the navigation icon.
        if (icon != 0) {
            mToolbar.setNavigationIcon(icon);
        } else {
            mToolbar.setNavigationIcon(null);
        }
    }

    public void showScreen(Fragment fragment) {
        showToolBar();
        // Set before the commit so onActivityResult reaches the new screen at once, even though
        // the transaction itself runs later.
        currentFragment = fragment;
        // Every screen adds a back stack entry, the first Screen_1 included, so a count of one
        // means only the first screen is left.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(screenName(fragment))
                .commit();
    }

    /** Shows a sub-category's screen; Back returns to the category shown now. */
    public void showScreenWithBackStack(Fragment fragment) {
        showScreen(fragment);
    }

    /** A category's screen is pushed under its category id (where it keeps its title), any other under its class name. */
    private String screenName(Fragment fragment) {
        // For example, arguments with category_id "12" give the name "12", while a CartFragment
        // with no such argument gives "CartFragment".
        Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.getString("category_id") != null) {
            return arguments.getString("category_id");
        }
        return fragment.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An open drawer takes the Back press and nothing else happens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragmentManager.getBackStackEntryCount() > 1) {
            // The immediate pop makes the container hold the earlier screen before it is looked up
            // below.
            fragmentManager.popBackStackImmediate();
            showToolBar();
            currentFragment = fragmentManager.findFragmentById(R.id.container);
            if (currentFragment instanceof CommonFragment) {
                // After the pop, the top entry belongs to the screen now shown; its name is the
                // category id or class name chosen by screenName.
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                ((CommonFragment) currentFragment).updateScreenTitle(currentFragment.getClass().getSimpleName(), entry);
                ((CommonFragment) currentFragment).refreshView();
            }
        } else {
            // With one entry left, popping would empty the container, so the activity closes
            // instead.
            finish();
        }
    }

    public void showToolBar() {
        GlobalSinglton.getInstance().actionbarPadding.setVisibility(View.VISIBLE);
    }

    public void setDrawerState(boolean isEnabled) {
        // Locked closed keeps the drawer shut and stops swipes from opening it.
        drawerLayout.setDrawerLockMode(isEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void onCartItemClicked() {
        showScreen(new CartFragment());
    }

    public void loadAddmob() {
        // The ad is shown as soon as it loads; its unit id comes from the singleton, which is set
        // from the first ad entry in the launch data.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(GlobalSinglton.getInstance().unit_id);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Fills the drawer: Home, the shop's categories, then the entries that suit whether the user is logged in. */
    public void drawerProfileDecide() {
        drawerItems.clear();
        // The black default lets parseColor work before the launch data has saved a theme colour.
        int iconColor = Color.parseColor(Utility.getAppPreferences(this).getString("theme_color", "#000000"));
        drawerItems.add(new NavigationDrawerItem(getString(R.string.home_icon), 0, 0, "Home", "", false, 0, null));
        if (launchData != null) {
            for (Screen_Component component : launchData.getComp_array()) {
                // Only components with a category array add rows; each category row carries its
                // child-category flag and id for onItemClick.
                if (component.getElements().getMain_category_array() != null) {
                    for (Main_Catagory category : component.getElements().getMain_category_array()) {
                        drawerItems.add(new NavigationDrawerItem(null, 0, 0, category.getItemheading(),
                                category.getIs_child_category(), false, 1, category.getItemid()));
                    }
                }
            }
        }
        // A user counts as logged in when an email is saved; logout removes it.
        boolean loggedIn = !Utility.getAppPreferences(this).getString("email", "").isEmpty();
        drawerItems.add(new NavigationDrawerItem(getString(R.string.favourite_icon), iconColor, 0, "WishList", "", true, 0, null));
        // With no categories, a logged-in user sees 9 rows and a logged-out user 6.
        if (loggedIn) {
            drawerItems.add(new NavigationDrawerItem(getString(R.string.cart_icon), 0, 0, "Cart", "", false, 0, null));
            drawerItems.add(new NavigationDrawerItem(getString(R.string.orders_icon), 0, 0, "My Orders", "", false, 0, null));
            drawerItems.add(new NavigationDrawerItem(getString(R.string.profile_icon), 0, 0, "Profile", "", false, 0, null));
            drawerItems.add(new NavigationDrawerItem(getString(R.string.logout_icon), 0, 0, "Logout", "", false, 0, null));
        } else {
            drawerItems.add(new NavigationDrawerItem(getString(R.string.profile_icon), 0, 0, "Login", "", false, 0, null));
        }
        drawerItems.add(new NavigationDrawerItem(getString(R.string.feedback_icon), 0, 0, "Help and Feedback", "", true, 0, null));
        drawerItems.add(new NavigationDrawerItem(getString(R.string.contact_icon), 0, 0, "Contact Us", "", false, 0, null));
        drawerItems.add(new NavigationDrawerItem(getString(R.string.terms_icon), 0, 0, "Terms And Conditions", "", false, 0, null));
        navigationAdapter.notifyItems(drawerItems);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row must carry a screen class name under this tag, because a null tag fails at the
        // first equals.
        String tag = (String) view.getTag(R.string.navigation_item_click_tag);
        Fragment fragment;
        if (tag.equals(Screen_2.class.getSimpleName())) {
            Bundle bundle = new Bundle();
            bundle.putString("category_id", (String) view.getTag(R.string.navigation_category_id_tag));
            // A child-category flag of "1" opens Screen_2 and anything else opens Screen_3; the id
            // also becomes the back stack name through screenName.
            fragment = "1".equals(view.getTag(R.string._tag_is_child_category)) ? new Screen_2() : new Screen_3();
            fragment.setArguments(bundle);
        } else if (tag.equals(WishList_Screen.class.getSimpleName())) {
            fragment = new WishList_Screen();
        } else if (tag.equals(CartFragment.class.getSimpleName())) {
            fragment = new CartFragment();
        } else if (tag.equals(OrderFragment.class.getSimpleName())) {
            fragment = new OrderFragment();
        } else if (tag.equals(ProfileFragment.class.getSimpleName())) {
            fragment = new ProfileFragment();
        } else if (tag.equals(LoginFragment.class.getSimpleName())) {
            fragment = new LoginFragment();
        } else if (tag.equals(HelpAndFeedback.class.getSimpleName())) {
            fragment = new HelpAndFeedback();
        } else if (tag.equals(ContactUs.class.getSimpleName())) {
            fragment = new ContactUs();
        } else if (tag.equals(TermsAndPrivacyParent.class.getSimpleName())) {
            fragment = new TermsAndPrivacyParent();
        } else {
            // Rows whose tag matches none of the checks above land here; a Logout row first clears
            // the session, and every such row then opens Screen_1.
            if (drawerItems.get(position).getNavigation_title().equals("Logout")) {
                logout();
            }
            fragment = new Screen_1();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        showScreen(fragment);
    }

    private void logout() {
        // Clears the saved session keys; with the email gone, drawerProfileDecide below builds the
        // logged-out entries.
        Utility.getAppPreferences(this).edit().remove("auth_token").remove("email").remove("name")
                .remove("phone").remove("LOGIN_TYPE").apply();
        com.facebook.login.r.a().b();
        FbLogin.nullInstance();
        drawerProfileDecide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // currentFragment is null before the first screen is shown or restored, and results then
        // go to no screen.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param) {
        ResponseBean responseBean = new Gson().fromJson(String.valueOf(task.getJsonResponse()), ResponseBean.class);
        // A missing or unreadable reply is handled as a failed request.
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(task, param);
            return;
        }
        // A non-success reply shows the server's message and leaves the app with no launch data
        // and no first screen.
        if (!responseBean.getResponse().result.equalsIgnoreCase("success")) {
            Utility.displayToastMessage(responseBean.getResponse().errorMsg);
            return;
        }
        launchData = responseBean.getScreen_data();
        AppProperties app = launchData.getApp();
        // All settings go through one editor that is applied once further down; the default
        // currency is stored as its JSON text.
        SharedPreferences.Editor editor = Utility.getAppPreferences(this).edit()
                .putBoolean("PREFERENCES_FIRST_LAUNCH", true)
                .putString("APP_ID", app.getApp_id())
                .putInt("APP_TYPE", app.getApp_type())
                .putString("SCREEN_1_TITLE", app.getTitle())
                .putString("theme_color", app.getTheme_color())
                .putString("text_color", app.getText_color())
                .putString("discount_color", app.getDiscount_color())
                .putString("background", app.getBackground_image())
                .putString("ga_tracking", launchData.getGa_tracking())
                .putString("defaultcurrency", new Gson().toJson(launchData.getDefaultcurrency()));
        GlobalSinglton.getInstance().appType = app.getApp_type();
        ArrayList<AddDetail> adData = launchData.getAdData();
        // Ad settings change only when the launch data has at least one ad entry, and the first
        // entry gives the unit id.
        if (adData != null && !adData.isEmpty()) {
            GlobalSinglton.getInstance().unit_id = adData.get(0).getUnit_id();
            // On the first run an empty set of screen names is saved; on later runs the saved
            // names are loaded into the singleton's one-time set.
            if (Utility.getAppPreferences(this).getStringSet("addShowScreen", null) == null) {
                editor.putStringSet("addShowScreen", new HashSet<String>());
            } else {
                GlobalSinglton.getInstance().oneTimeAddShow.addAll(Utility.getAppPreferences(this).getStringSet("addShowScreen", null));
            }
        }
        // apply updates the in-memory preferences at once, so drawerProfileDecide and the first
        // screen below read the new colours.
        editor.apply();
        mToolbar.setBackgroundColor(Color.parseColor(app.getTheme_color()));
        // launchData is set above, so the categories appear in the drawer.
        drawerProfileDecide();
        showScreen(new Screen_1());
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param) {
        Utility.displayToastMessage(R.string.request_failed);
    }
}
