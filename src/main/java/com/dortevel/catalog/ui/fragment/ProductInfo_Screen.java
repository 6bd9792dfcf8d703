/*
 * Shows one product's detail screen and handles its add-to-cart result. onCreateView inflates the
 * layout and colours the icons with the stored theme colour. When a "productId" argument is
 * present, it asks ApiRequests for the details, passing this fragment as the AppRequest callback.
 * onRequestCompleted routes each finished task by its tag: "productDetails" goes to
 * populateProductdetails, which fills prices, labels and images and appends property rows and a
 * description block to the root layout, while "AddToCart" goes to addToCart. The chosen item is
 * published through static AdapterItemSelection setters, which refreshView clears again.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.CustomPagerAdapter;
import com.dortevel.catalog.adapter.Main_Adapter;
import com.dortevel.catalog.beans.AdapterItemSelection;
import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.beans.Comp_Elements;
import com.dortevel.catalog.beans.Description;
import com.dortevel.catalog.beans.ItemProperties;
import com.dortevel.catalog.beans.Productimages_array;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.CartDBHelper;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;
import com.dortevel.catalog.widget.HtmlTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

public class ProductInfo_Screen extends CommonFragment implements AppRequest {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;
	private Context context;
	private static ProductInfo_Screen instance = null;

	/**
	 * Creates the fragment lazily and keeps it in a static field, so every call after the first
	 * returns the same object together with whatever fields it last held.
	 */
	public static ProductInfo_Screen getInstance() {
		if (instance == null) {
			instance = new ProductInfo_Screen();
		}
		return instance;
	}

	private AutoScrollViewPager pager;
	private com.manuelpeinado.fadingactionbar.a_2 mFadingHelper;
	private CustomPagerAdapter pagerAdapter;
	private CircleIndicator defaultIndicator;
	/**
	 * This class only ever sets these to true, when a colour or size row is added in
	 * populateProductdetails.
	 */
	boolean colorPresent = false;
	boolean sizePresent = false;
	private LinearLayout progress;
	private TextView arrow, actualprice, productDesc, price, offerTitle,
			offerAmount, line1, line2;
	private HtmlTextView title;
	private Main_Adapter adapter_propertiesType;
	ScreenData screenData;
	private LinearLayout _rootLayout;

	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The product id comes from the "productId" argument, separate from the param1/param2
		// values read in onCreate.
		Bundle b = getArguments();
		String productId = null;
		if (b != null) {
			productId = b.getString("productId");
		}
		view = inflater.inflate(R.layout.productinfo__screen, container, false);

		GlobalSinglton.getInstance().actionbarPadding.setVisibility(View.GONE);

		// Loads the ad only when a unit id is set and a stored "addShowScreen" set exists that
		// lacks "4". Adding "4" to the shared set and saving it means later visits skip the ad; if
		// no set was ever stored, nothing happens at all.
		if (GlobalSinglton.getInstance().unit_id != null) {
			Set<String> oneTimeAddShow = Utility.getAppPreferences(
					GlobalSinglton.getInstance().baseActivity)
					.getStringSet("addShowScreen", null);
			if (oneTimeAddShow != null) {
				if (!oneTimeAddShow.contains("4")) {
					GlobalSinglton.getInstance().oneTimeAddShow.add("4");
					Utility.getAppPreferences(
							GlobalSinglton.getInstance().baseActivity)
							.edit()
							.putStringSet("addShowScreen",
									GlobalSinglton.getInstance().oneTimeAddShow)
							.apply();
					((HomeActivity) GlobalSinglton.getInstance().baseActivity)
							.loadAddmob();
				}
			}
		}

		progress = (LinearLayout) view.findViewById(R.id.progress);

		arrow = (TextView) view.findViewById(R.id.arrow);
		title = (HtmlTextView) view.findViewById(R.id.title);

		arrow.setOnClickListener(new ProductInfoBackListener(this));

		_rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
		cart_text = (TextView) view.findViewById(R.id.cart);
		// The cart and heart icons stay hidden until product details arrive;
		// populateProductdetails reveals the heart always and the cart only for app type 2.
		cart_text.setVisibility(View.GONE);
		TextView backArrow = (TextView) view.findViewById(R.id.arrow);
		TextView share = (TextView) view.findViewById(R.id.share);
		like_icon = (TextView) view.findViewById(R.id.like);
		like_icon.setVisibility(View.GONE);
		backArrow.setTypeface(Utility.getFont(getActivity()));
		// Relies on "theme_color" having been saved, since Color.parseColor rejects the empty
		// default.
		backArrow.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("theme_color", "")));
		share.setTypeface(Utility.getFont(getActivity()));
		like_icon.setTypeface(Utility.getFont(getActivity()));
		like_icon.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("theme_color", "")));

		actualprice = (TextView) view.findViewById(R.id.actualprice);
		productDesc = (TextView) view.findViewById(R.id.desc);
		price = (TextView) view.findViewById(R.id.price);
		offerTitle = (TextView) view.findViewById(R.id.offerTitle);
		offerAmount = (TextView) view.findViewById(R.id.offerAmount);
		line1 = (TextView) view.findViewById(R.id.line1);

		cart_text.setTypeface(Utility.getFont(getActivity()));
		((GradientDrawable) cart_text.getBackground()).setColor(Color
				.parseColor(Utility
						.getAppPreferences(
								GlobalSinglton.getInstance().baseActivity)
						.getString("theme_color", "")));

		like_icon.setOnClickListener(new WishListToggleListener(this));
		pager = (AutoScrollViewPager) view.findViewById(R.id.pager);
		pager.setBorderAnimation(true);
		pager.k();
		defaultIndicator = (CircleIndicator) view.findViewById(R.id.circle);

		// With no id or an empty id, no request is made and the screen keeps its empty views.
		if (productId != null && !productId.isEmpty()) {
			UpdateView(productId);
		}

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	/**
	 * Adds a titled row whose values appear in a RecyclerView through Main_Adapter. Only the most
	 * recently created adapter is kept in adapter_propertiesType, so refreshView notifies just
	 * that last row.
	 */
	private void addPropertieWith_textview(String propertyTitle,
			ArrayList<String> array, int adapterType) {

		View propertieView = LayoutInflater.from(
				GlobalSinglton.getInstance().baseActivity).inflate(
				R.layout.viewwithtext, null);

		propertieView.findViewById(R.id.propertiesValue).setVisibility(
				View.VISIBLE);

		RecyclerView propertieValue = (RecyclerView) propertieView
				.findViewById(R.id.propertiesValue);

		// A span count of 1 with horizontal orientation gives a single row of values that scrolls
		// sideways.
		GridLayoutManager layoutMgr = new GridLayoutManager(getActivity(), 1);
		layoutMgr.setOrientation(GridLayoutManager.HORIZONTAL);
		propertieValue.setLayoutManager(layoutMgr);
		_rootLayout.addView(propertieView);

		TextView textView = (TextView) propertieView
				.findViewById(R.id.propertiesText);
		textView.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("theme_color", "")));

		textView.setText(propertyTitle);
		adapter_propertiesType = new Main_Adapter(getActivity(), array, propertyTitle,
				adapterType);
		propertieValue.setAdapter(adapter_propertiesType);
	}

	/**
	 * Appends the heading and HTML description block. The line2 field is reassigned to the divider
	 * of each new block.
	 */
	private void addPropertieDesc(String heading, String description) {

		View descriptionView = LayoutInflater.from(
				GlobalSinglton.getInstance().baseActivity).inflate(
				R.layout.prop_desc_item, null);

		line2 = (TextView) descriptionView.findViewById(R.id.line2);
		HtmlTextView descText = (HtmlTextView) descriptionView
				.findViewById(R.id.desc);

		TextView textview = (TextView) descriptionView
				.findViewById(R.id.descTitle);
		textview.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("theme_color", "")));

		textview.setText(heading);

		// HtmlTextView takes its content from the tag, so the tag must be set before setMyText is
		// called.
		descText.setTag(description);
		descText.setMyText();

		descText.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("text_color", "")));

		_rootLayout.addView(descriptionView);

	}

	/**
	 * Appends a plain title/value row, used for properties of type 2.
	 */
	private void addProperieText(String propertyTitle, String propertyValue) {

		View textView = LayoutInflater.from(
				GlobalSinglton.getInstance().baseActivity).inflate(
				R.layout.viewwithtexts, null);

		TextView title = (TextView) textView.findViewById(R.id.textTitle);

		title.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("theme_color", "")));

		TextView text = (TextView) textView.findViewById(R.id.textValue);

		text.setTextColor(Color.parseColor(Utility
				.getAppPreferences(
						GlobalSinglton.getInstance().baseActivity)
				.getString("text_color", "")));

		title.setText(propertyTitle);

		text.setText(propertyValue);

		_rootLayout.addView(textView);

	}

	/**
	 * When offline, only a toast is shown; no request starts, so the progress view is never turned
	 * on.
	 */
	private void UpdateView(String productId) {
		if (Utility.isNetworkConnectionAvailable(GlobalSinglton
				.getInstance().baseActivity)) {
			ApiRequests.getInstance().productInfo_screen(
					GlobalSinglton.getInstance().baseActivity,
					this, productId);
		} else {
			Toast.makeText(
					GlobalSinglton.getInstance().baseActivity,
					R.string.no_internet_alert, Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param) {
		// The null check covers callbacks that arrive before onCreateView has found the progress
		// view.
		if (progress != null) {
			progress.setVisibility(View.VISIBLE);

		}
	};

	@Override
	public <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param) {

		// Tasks without a tag are ignored. Any exception while handling a response is printed and
		// swallowed, which can leave the screen partly filled.
		if (task.getTag() != null) {
			try {
				progress.setVisibility(View.GONE);

				if (task.getTag().equalsIgnoreCase("AddToCart")) {

					String str = task.getJsonResponse().toString() == null ? ""
							: task.getJsonResponse().toString();
					addToCart(str);
				} else if (task.getTag().equalsIgnoreCase("productDetails")) {
					String str = task.getJsonResponse().toString();
					populateProductdetails(str);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	private void addToCart(String str) {
		if (str != null) {
			Log.e("Add to cart response", str);
			Gson gson = new Gson();
			ResponseBean res = gson.fromJson(str,
					com.dortevel.catalog.beans.ResponseBean.class);
			ScreenData screenDataCart = res.screen_data;
			// Success is recognised only by this exact status text, ignoring case; any other
			// status leaves the screen as it is without a message.
			if (screenDataCart != null
					&& screenDataCart.getStatus().equalsIgnoreCase(
							"Cart updated successfully.")) {
				Utility.displayToastMessage(R.string.added_to_cart);
				((HomeActivity) GlobalSinglton.getInstance().baseActivity)
						.showScreen(new CartFragment());
			}
		}

	};

	TextView like_icon, cart_text;
	Cart_Bean cart_bean;

	@Override
	public <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param) {
		// A failed request only hides the progress view; the user gets no message from here.
		if (progress != null) {
			progress.setVisibility(View.GONE);

		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public void populateProductdetails(String str) {
		try {

			Gson gson = new Gson();

			ResponseBean responseBean = gson.fromJson(str, ResponseBean.class);
			if (responseBean != null) {

				// A result other than "success" shows the server's errorMsg as a toast and fills
				// nothing.
				if (responseBean.getResponse().result
						.equalsIgnoreCase("success")) {
					screenData = responseBean.getScreen_data();
					Comp_Elements compElements = screenData.elements;

					actualprice.setText(compElements.getActualprice());
					price.setText(compElements.getPrice());

					actualprice
							.setTextColor(Color.parseColor(Utility
									.getAppPreferences(
											GlobalSinglton
													.getInstance().baseActivity)
									.getString("text_color", "")));
					price.setTextColor(Color.parseColor(Utility
							.getAppPreferences(
									GlobalSinglton.getInstance().baseActivity)
							.getString("discount_color", "")));

					sendStringToAnalytics(compElements.getProd_title());

					title.setTag(compElements.getProd_title());
					title.setMyText();

					// With no discounted price, the price view is hidden and the actual price is
					// shown plainly. Otherwise the actual price is struck through; for example,
					// actualprice "500" and price "400" show 500 crossed out next to 400.
					if (compElements.getPrice() == null
							|| compElements.getPrice().isEmpty()) {
						price.setVisibility(View.GONE);
					} else {
						actualprice.setPaintFlags(actualprice.getPaintFlags()
								| Paint.STRIKE_THRU_TEXT_FLAG);
					}

					// The heart icon is filled when the item id is already in the wish-list
					// database.
					if (WishlistDBHelper
							.getInstance(
									GlobalSinglton.getInstance().baseActivity)
							.getWishItemIds()
							.contains(compElements.getItemid())) {
						like_icon.setText(R.string.heartselected_icon);
					} else {
						like_icon.setText(R.string.heart_icon);
					}

					if (compElements.getRightLabel() != null
							&& !compElements.getRightLabel().isEmpty()) {
						offerAmount.setText(compElements.getRightLabel());
					} else {
						offerAmount.setVisibility(View.GONE);
					}

					if (compElements.getLeftLabel() != null
							&& !compElements.getLeftLabel().isEmpty()) {
						offerTitle.setText(compElements.getLeftLabel());
					} else {
						offerTitle.setVisibility(View.GONE);
					}

					ArrayList<Productimages_array> arrayProductImagesArray = compElements
							.getImages();

					if (arrayProductImagesArray != null
							&& arrayProductImagesArray.size() > 0) {
						pagerAdapter = new CustomPagerAdapter(getActivity(),
								arrayProductImagesArray, 2);
						// Setting the offscreen limit to the image count keeps every image page
						// loaded while the pager scrolls.
						pager.setOffscreenPageLimit(arrayProductImagesArray
								.size());
						pager.setAdapter(pagerAdapter);
						defaultIndicator.setViewPager(pager);
					}

					ArrayList<ItemProperties> properties = compElements
							.getProperties();

					if (properties != null && properties.size() > 0) {
						for (ItemProperties itemProperties : properties) {
							// property_type is parsed as an integer: 0 builds a colour row, 1 a
							// size row and 2 a text row, and any other number adds nothing. A
							// non-numeric type throws inside the outer try, so the remaining
							// properties and the later steps are skipped.
							switch (Integer.valueOf(itemProperties
									.getProperty_type())) {
							case 0:

								ArrayList<String> further_list = new ArrayList<String>();
								String colorValues = itemProperties.getValues();
								// Values are comma-separated, so "Red,Blue" becomes ["Red","Blue"]
								// and "Red" becomes ["Red"]. Parts are not trimmed, so "Red, Blue"
								// keeps the leading space on " Blue".
								if (colorValues.contains(",")) {
									String[] strings = colorValues.split(",");
									further_list = new ArrayList<String>(
											Arrays.asList(strings));
								} else {
									further_list.add(colorValues);
								}

								addPropertieWith_textview(
										itemProperties.getProperty_title(),
										further_list, Main_Adapter.TYPE_COLOR);
								colorPresent = true;
								break;
							case 1:

								ArrayList<String> sizePropertyList = new ArrayList<String>();
								String sizeValues = itemProperties.getValues();
								if (sizeValues.contains(",")) {

									String[] strings = sizeValues.split(",");
									sizePropertyList = new ArrayList<String>(
											Arrays.asList(strings));
								} else {
									sizePropertyList.add(sizeValues);
								}
								addPropertieWith_textview(
										itemProperties.getProperty_title(),
										sizePropertyList, Main_Adapter.TYPE_SIZE);
								sizePresent = true;
								break;
							case 2:

								String value_other = itemProperties
										.getValues();
								addProperieText(
										itemProperties.getProperty_title(),
										value_other);
								break;
							}
						}

					} else {
						// Without properties, the divider above the property section is hidden.
						line1.setVisibility(View.GONE);
					}

					// Resets the shared selection for this product, with size and colour cleared
					// so a choice made on an earlier product is not carried over. The item image
					// is set only when images exist; otherwise the previous value stays.
					AdapterItemSelection.setItemId(compElements.getItemid());
					AdapterItemSelection.setSize(null);
					AdapterItemSelection.setColor(null);
					AdapterItemSelection.setPrice(compElements.getPrice());
					AdapterItemSelection
							.setActualprice(compElements.getActualprice());
					if (arrayProductImagesArray != null
							&& arrayProductImagesArray.size() > 0) {
						AdapterItemSelection
								.setItemImage(arrayProductImagesArray.get(0)
										.getImageurl());
					}

					// The cart icon shows the selected glyph when the cart database already holds
					// this item id.
					if (CartDBHelper
							.getInstance(
									GlobalSinglton.getInstance().baseActivity)
							.isItemPresentInCart(compElements.getItemid()) == true) {
						cart_text.setText(R.string.cartselected_icon);
					} else {

						cart_text.setText(R.string.cart_icon);
					}

					like_icon.setVisibility(View.VISIBLE);

					if (GlobalSinglton.getInstance().appType == 2) {
						cart_text.setVisibility(View.VISIBLE);
					}

					// The cart listener is attached only after details load, so taps before that
					// do nothing.
					cart_text.setOnClickListener(new CartToggleListener(this));

					if (properties != null && properties.size() < 0) {
						line2.setVisibility(View.GONE);
					}
					// A missing description throws a NullPointerException on the next call, which
					// the outer catch swallows after everything above has already been filled.
					Description description = compElements.getDescription();

					addPropertieDesc(description.getHeading(),
							description.getSubheading());

				} else {
					Toast.makeText(getActivity(),
							responseBean.getResponse().errorMsg,
							Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		((HomeActivity) getActivity()).setDrawerState(true);
		super.onResume();
	}

	@Override
	public void refreshView() {
		// Clears the size and colour selection, redraws the last property adapter, and resets the
		// cart icon to its unselected glyph.
		AdapterItemSelection.setSize(null);
		AdapterItemSelection.setColor(null);
		if (adapter_propertiesType != null)
			adapter_propertiesType.notifyItems();
		cart_text.setText(R.string.cart_icon);
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}
}
