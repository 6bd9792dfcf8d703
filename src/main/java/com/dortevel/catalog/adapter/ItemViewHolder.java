/*
 * Holds public references to one row's views (container, icon text, title and HTML description),
 * which callers set and read directly.
 */
package com.dortevel.catalog.adapter;

import android.view.View;
import android.widget.TextView;

import com.dortevel.catalog.widget.HtmlTextView;
import com.dortevel.catalog.widget.IcomoonTextView;

class ItemViewHolder {
    public View container;
    public IcomoonTextView icon;
    public TextView title;
    public HtmlTextView description;
}
