package com.dortevel.catalog.ui.fragment;

import android.net.Uri;

public interface ProductInfo_Screen$OnFragmentInteractionListener {
	void onFragmentInteraction(Uri uri);
}
