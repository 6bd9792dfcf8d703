/*
 * Fragment that inflates a layout holding a WebView, reports its screen name to analytics,
 * attaches a WebViewKeyListener and starts WebViewLoadTask with itself. The view is returned while
 * the task runs, so page loading does not hold up view creation.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.instappy.studioj.R;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.widget.CommonFragment;

public class WebViewFragment extends CommonFragment {

    View view;
    WebView mWebview;

    String orderId, html, encVal;
    ProgressDialog dialog;

    public WebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        view = inflater.inflate(R.layout.activity_webview, null);

        mWebview = (WebView) view.findViewById(R.id.webview);

        sendStringToAnalytics(WebViewFragment.this.getString(R.string.WebViewFragment));

        mWebview.setOnKeyListener(new WebViewKeyListener(this));
        new WebViewLoadTask(this).execute();
        return view;
    }

    public void showToast(String toast) {
        // The toast uses the shared base activity as its context and prefixes the message with
        // "Toast: ".
        Toast.makeText(GlobalSinglton.getInstance().baseActivity, "Toast: " + toast, Toast.LENGTH_LONG).show();
    }
}
