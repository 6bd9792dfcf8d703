/*
 * Treats the text as a hexadecimal code point and displays the single character it names, falling
 * back to the raw text when that fails.
 */
package com.dortevel.catalog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IcomoonTextView extends TextView {

	public IcomoonTextView(Context context) {
		super(context);
	}

	public IcomoonTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IcomoonTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			// Text "e900" decodes to code point 0xe900 and becomes one character; null text,
			// non-hex input or an invalid code point throws and reaches the catch below.
			super.setText(String.valueOf(Character.toChars(Integer.decode("0x" + text.toString()).intValue())), type);
		} catch (Exception e) {
			super.setText(text, type);
		}
	}
}
