/*
 * Shows HTML stored in the view's tag: when attached to a window, setMyText reads the tag and
 * renders it through Html.fromHtml by way of the String overload of setText.
 */
package com.dortevel.catalog.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

	public HtmlTextView(Context context) {
		super(context);
	}

	public HtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setMyText();
	}

	public void  setMyText() {
		try {
			// The cast selects the String overload; a non-String tag throws ClassCastException,
			// which is caught and printed, leaving the text unchanged.
			setText((String) getTag());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setElegantTextHeight(boolean elegant) {
		super.setElegantTextHeight(elegant);
	}

	public void setText(String htmlStr) {
		try {
			setText(Html.fromHtml(htmlStr));
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
}
