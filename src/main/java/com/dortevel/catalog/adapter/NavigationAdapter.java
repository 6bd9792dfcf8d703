/*
 * Feeds a navigation drawer list with NavigationDrawerItem rows, each inflated from one layout and
 * bound through a cached ItemViewHolder. getView picks an icon font and color by the item's view
 * type (1 for category rows, 0 for fixed rows), and shows a section header and a wish-list count
 * where needed. It also stores view tags for a click handler to read later: a fragment class name
 * from getTagByTitle and, for category rows, the category id and child flag. notifyItems swaps in
 * a new list and asks the list view to redraw.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.instappy.studioj.R;
import com.dortevel.catalog.beans.NavigationDrawerItem;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.ui.fragment.CartFragment;
import com.dortevel.catalog.ui.fragment.ContactUs;
import com.dortevel.catalog.ui.fragment.HelpAndFeedback;
import com.dortevel.catalog.ui.fragment.LoginFragment;
import com.dortevel.catalog.ui.fragment.OrderFragment;
import com.dortevel.catalog.ui.fragment.ProfileFragment;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.ui.fragment.Screen_2;
import com.dortevel.catalog.ui.fragment.TermsAndPrivacyParent;
import com.dortevel.catalog.ui.fragment.WishList_Screen;
import com.dortevel.catalog.utils.BitmapLruCache;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.HtmlTextView;
import com.dortevel.catalog.widget.IcomoonTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class NavigationAdapter extends com.mikepenz.materialdrawer.a.a_2 {
	Context context;
	private ImageLoader imageLoader;
	private ImageLoader.ImageCache imageCache;
	private ArrayList<NavigationDrawerItem> navigationDrawerItems = null;

	/**
	 * Keeps the caller's list by reference, so getCount and getView see later changes to it once
	 * the view is refreshed; also builds an ImageLoader over a new request queue and a
	 * BitmapLruCache.
	 */
	public NavigationAdapter(Context context,ArrayList<NavigationDrawerItem> navigationDrawerItems) {

		this.context = context;
		this.navigationDrawerItems = navigationDrawerItems;
		imageCache = new BitmapLruCache();
		imageLoader = new ImageLoader(
				Utility.newRequestQueue(context), imageCache);
	}
	public void notifyItems(ArrayList<NavigationDrawerItem> navigationDrawerItems)
	{
		this.navigationDrawerItems = navigationDrawerItems;
		this.notifyDataSetChanged();
	}
	/**
	 * Returns the item's own view type; with getViewTypeCount fixed at 2, every item must report 0
	 * or 1, because the platform list view expects types from 0 to count minus 1 when it recycles
	 * rows.
	 */
	@Override
	public int getItemViewType(int position) {
		NavigationDrawerItem item = (NavigationDrawerItem) getItem(position);
		return item.getViewType();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public ArrayList<com.mikepenz.materialdrawer.b.a.a_2> getDrawerItems() {
		return null;
	}

	@Override
	public void setDrawerItems(ArrayList<com.mikepenz.materialdrawer.b.a.a_2> drawerItems) {

	}

	@Override
	public LinkedHashSet<String> getTypeMapper() {
		return null;
	}

	@Override
	public void setTypeMapper(LinkedHashSet<String> typeMapper) {

	}
	@Override
	public int getCount() {
		return navigationDrawerItems.size();
	}
	@Override
	public Object getItem(int position) {
		return navigationDrawerItems.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void resetAnimation() {

	}

	/**
	 * Reuses convertView when one is given, otherwise inflates a row and caches its views in an
	 * ItemViewHolder stored with setTag(Object), which does not clash with the keyed tags set
	 * below.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			NavigationDrawerItem item = navigationDrawerItems.get(position);
			ItemViewHolder holder;
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.navigationdrawer_listitem, null);

				holder = new ItemViewHolder();
				holder.icon = (IcomoonTextView) convertView.findViewById(R.id.navigation_icon);
				holder.description = (HtmlTextView) convertView.findViewById(R.id.navigation_title);
				holder.container = convertView.findViewById(R.id.section);
				holder.title = (TextView) convertView.findViewById(R.id.count_item);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ItemViewHolder) convertView.getTag();
			}

			// Every row gets the simple class name of the fragment its title maps to; for example
			// a row titled "Cart" is tagged "CartFragment".
			convertView.setTag(R.string.navigation_item_click_tag,getTagByTitle(item.getNavigation_title()));

			// Category id and child flag are stored only for items that have a category id; rows
			// without one get neither tag from this call.
			if(item.getCateogoryId()!=null){
				convertView.setTag(R.string.navigation_category_id_tag,item.getCateogoryId());
				convertView.setTag(R.string._tag_is_child_category,item.getIsChildCategory());
			}
			switch (item.getViewType()) {
				case 1:
					// Category entry: icon glyph looked up by the item's title
					holder.icon.setTypeface(Utility.getIcon(context));


					// The icon map is keyed by the title as plain text: the title is parsed as
					// HTML, its markup dropped and the result trimmed, so "<b>Shoes</b> " looks up
					// "Shoes". The item's own icon value only gates the lookup and is not shown.
					if(item.getNavigation_icon()!=null){
						Spanned spanned= Html.fromHtml(item.getNavigation_title());
						String key = null;
						if(spanned!=null){ key =spanned.toString().trim();}
						holder.icon.setText(GlobalSinglton.getInstance().icons.get(key));
					}
					if(item.getCateogoryId()!=null) {
						convertView.setTag(R.string.navigation_category_id_tag, item.getCateogoryId());
					}
					break;

				case 0:
					// Fixed entry: icon glyph and color come from the item itself
					holder.icon.setTypeface(Utility.getFont(context));

					if(item.getNavigation_icon()!=null){
						holder.icon.setText(item.getNavigation_icon());
					}
					// A color of 0 counts as unset and falls back to default_icon_color, so a
					// fully transparent ARGB value 0 cannot be chosen here.
					if(item.getNavigation_icon_color()!=0){
						// The favourite glyph, matched case-insensitively, ignores the item's
						// color and takes the theme_color preference.
						if(holder.icon.getText().toString().equalsIgnoreCase(context.getString(R.string.favourite_icon))){
							holder.icon.setTextColor(Color.parseColor(Utility.getAppPreferences(context.getApplicationContext()).getString("theme_color","")));
						}
						else{
							holder.icon.setTextColor(item.getNavigation_icon_color());

						}

					}
					else{
						holder.icon.setTextColor(context.getResources().getColor(R.color.default_icon_color));
					}

					break;
			}
			if(item.isSTATE_IS_SECTIONED())
			{
				holder.container.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.container.setVisibility(View.GONE);
			}

			holder.description.setTag(item.getNavigation_title());
			holder.description.setMyText();
			holder.description.setTextColor(Color.parseColor(Utility.getAppPreferences(context).getString("theme_color","")));

			// Only the row titled "WishList", ignoring case, shows a count, read from the stored
			// wish list each time the row binds; with three saved items it reads "(3)".
			if(item.getNavigation_title().equalsIgnoreCase("WishList")){
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText("("+ WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).getWishList().size()+")");
				holder.title.setTextColor(Color.parseColor(Utility.getAppPreferences(context.getApplicationContext()).getString("theme_color","")));
			}else{
				if(holder.title!=null)
					holder.title.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Any failure, such as a theme color that Color.parseColor cannot parse, stops binding
			// at that step; the trace is printed and convertView is returned as it stands,
			// possibly only partly bound.
			e.printStackTrace();
		}
		return convertView;
	}

	private class ItemViewHolder {
		HtmlTextView description;
		IcomoonTextView icon;
		View container;
		TextView title;
	}

	/**
	 * Maps a drawer title to the simple class name of the fragment to open. The match is exact and
	 * case-sensitive, unlike the wish-list check in getView; both "Home" and "Logout" give
	 * Screen_1, and a null title makes the string switch throw NullPointerException.
	 */
	public String getTagByTitle(String title){
		String tagName="";
		switch (title){
			case "Home":
				tagName= Screen_1.class.getSimpleName();
				break;
			case "WishList":
				tagName= WishList_Screen.class.getSimpleName();
				break;
			case "Cart":
				tagName=CartFragment.class.getSimpleName();
				break;
			case "My Orders":
				tagName= OrderFragment.class.getSimpleName();
				break;
			case "Profile":
				tagName=ProfileFragment.class.getSimpleName();
				break;
			case "Login":
				tagName=LoginFragment.class.getSimpleName();
				break;
			case "Help and Feedback":
				tagName=HelpAndFeedback.class.getSimpleName();
				break;
			case "Contact Us":
				tagName=ContactUs.class.getSimpleName();
				break;
			case "Terms And Conditions":
				tagName=TermsAndPrivacyParent.class.getSimpleName();
				break;
			case "Logout":
				tagName=Screen_1.class.getSimpleName();
				break;
			// Any other title, such as a category name, maps to Screen_2.
			default: tagName=Screen_2.class.getSimpleName(); break;
		}
		return tagName;
	}

}
