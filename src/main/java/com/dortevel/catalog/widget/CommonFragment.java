/*
 * Base fragment that shows a configurable background image and names screens in the toolbar. After
 * its view is created, it finds a BaseImageView with id background. Unless the fragment recorded
 * as current on the shared activity is ProductInfo_Screen, it loads into it the URL stored under
 * the "background" preference, passed through tags and getMyJson. onCreate fetches an analytics
 * tracker from the application, and updateScreenTitle maps a screen name to a toolbar title. Every
 * path relies on GlobalSinglton's baseActivity being set: as a BaseActivity for the background
 * check, and as a HomeActivity for titles.
 */
package com.dortevel.catalog.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.analytics.Tracker;
import com.instappy.studioj.R;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.ui.activity.BaseActivity;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.utils.VolleyApp;

public class CommonFragment extends Fragment{

	/**
	 * Set in onCreate from the application cast to VolleyApp, so it is null before then.
	 */
	Tracker tracker;
	/**
	 * Only the Screen_1 and Screen_2 branches store the title here; other branches pass their text
	 * straight to the toolbar.
	 */
	private String title;

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final BaseImageView bg = (BaseImageView)view.findViewById(R.id.background);
		// The name checked belongs to whatever fragment the activity records as current, not
		// necessarily this one. That fragment must be non-null, because nothing here catches the
		// exception.
		if(bg!=null && !((BaseActivity)(GlobalSinglton.getInstance()).baseActivity).currentFragment.getClass().getSimpleName().equalsIgnoreCase("ProductInfo_Screen")){

			// The FIT_XY hierarchy that getMyJson picks from the background tag also governs the
			// drawn image.
			bg.setScaleType(ImageView.ScaleType.FIT_XY);
			setBackground(bg);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Analytics Integration
		tracker = ((VolleyApp) getActivity().getApplication()).getTracker();

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base Fragment returns null here, so subclasses must inflate a layout for
		// onViewCreated to run with a view.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		return view;
	}

	//SHOWING APP ADMIN BACKGROUND IMAGE
	private void setBackground(final BaseImageView bg){
		if(bg!=null) {
			// This tag must be set before getMyJson so the hierarchy uses FIT_XY. Any non-null
			// value works.
			bg.setTag(R.id.tag_is_background,"backgroundImage");
			// When the preference is missing, the empty default makes getMyJson treat the view as
			// having no image, leaving the gray placeholder.
			bg.setTag(Utility.getAppPreferences((GlobalSinglton.getInstance()).baseActivity).getString("background", ""));
			// This loads the image now. Because the view is not yet attached, onAttachedToWindow
			// later repeats the same load from the same tags.
			bg.getMyJson();
		}
	}

	public void sendStringToAnalytics(String string){
		// Each call creates a new ScreenTrackTask bound to this fragment.
		new ScreenTrackTask(CommonFragment.this).execute(string);
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * Does nothing here. Subclasses override it.
	 */
	public void refreshView(){

	}

	/**
	 * Names are compared without regard to case. A name with no branch leaves the toolbar
	 * unchanged. Every branch casts baseActivity to HomeActivity and uses the menu icon.
	 */
	public void updateScreenTitle(String screen, FragmentManager.BackStackEntry backStackEntry) {

		try {
			if (screen.equalsIgnoreCase("Screen_1")) {
				// Uses the SCREEN_1_TITLE preference, or "Home" when it is unset.
				title = Utility.getAppPreferences((GlobalSinglton.getInstance()).baseActivity).getString("SCREEN_1_TITLE", "Home");
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar(title, R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("Screen_2") || screen.equalsIgnoreCase("com.dortevel.catalog.ui.fragment.Screen_2")) {
				// Screen_2 matches both its simple and fully qualified name. Like Screen_3, it
				// looks up the title in preferences under the back stack entry's name, defaulting
				// to empty, so backStackEntry must be non-null for both.
				title = Utility.getAppPreferences((GlobalSinglton.getInstance()).baseActivity).getString(backStackEntry.getName().toString(), "");
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar(title, R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("Screen_3")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar(Utility.getAppPreferences((GlobalSinglton.getInstance()).baseActivity).getString(backStackEntry.getName().toString(), ""), R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("WishList_Screen")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("WishList", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("AddNewAddressFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("AddNewAddress", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("CartDetailFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Address detail", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("CartFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("My cart", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("ContactUs")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("ContactUs", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("HelpAndFeedback")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("HelpAndFeedback", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("LoginFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Login", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("OrderFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Order", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("PrivacyFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Privacy", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("ProfileFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Profile", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("RegisterFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Register", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("SearchFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Search", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("SelectPaymentFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("SelectPayment", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("ThanksFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("Transaction status", R.mipmap.menu);
			} else if (screen.equalsIgnoreCase("TermsAndConditionFragment")) {
				((HomeActivity) (GlobalSinglton.getInstance()).baseActivity).updateToolbar("TermsAndCondition", R.mipmap.menu);
			}

		} catch (Exception e) {
			// A null screen, a null back stack entry or an activity that is not a HomeActivity
			// ends here. The exception is printed and the toolbar is left as it was.
			e.printStackTrace();
		}
	}
}
