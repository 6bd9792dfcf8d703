package com.dortevel.catalog.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class WebViewKeyListener implements View.OnKeyListener {
    final WebViewFragment webViewFragment;

    WebViewKeyListener(WebViewFragment fragment) {
        webViewFragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back goes back within the payment pages while they have somewhere to go back to
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && webViewFragment.mWebview.canGoBack()) {
            webViewFragment.mWebview.goBack();
            return true;
        }
        return false;
    }
}
