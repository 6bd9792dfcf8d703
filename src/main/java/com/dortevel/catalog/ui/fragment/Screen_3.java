/*
 * Shows a category's products in a two-column staggered grid and loads them page by page from the
 * server. onCreateView either binds the adapter to products it already holds (a retained instance
 * or the saved bundle) or calls UpdateView, which sends a screen3 request with the current product
 * count as the page offset. onRequestCompleted parses the JSON with Gson into ResponseBean,
 * appends every component's products to the shared products list and tells the adapter which range
 * was inserted. The endless scroll listener set in updateAdapters asks for the next page and
 * records previouscount first, so the insert range starts where the old list ended. The category
 * title is cached in app preferences under the category id and shown in the HomeActivity toolbar.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.EndlessScrollListener;
import com.dortevel.catalog.adapter.Screen3_Adapter;
import com.dortevel.catalog.beans.Product_array;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.beans.Screen_Component;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.BitmapLruCache;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.CommonFragment;
import com.dortevel.catalog.widget.EmptyRecyclerView;

import java.util.ArrayList;

/* Screen 3 Layout - catagory view */
public class Screen_3 extends CommonFragment implements View.OnClickListener, AppRequest {

    private TextView menu;
    private TextView cart;
    private TextView emptyText;
    private TextView heart;
    private BaseImageView background;
    private LinearLayout progressBar;
    private View view;
    /**
     * Number of products loaded so far, also used as the offset of the next page request; it
     * starts at 0, so the first request asks for offset "0".
     */
    int offset;
    /**
     * Products from all loaded pages, in arrival order; the adapter is built over this same list,
     * so what is appended here is what the grid shows once the adapter is notified.
     */
    ArrayList<Product_array> products;
    /**
     * Bundle key under which onSaveInstanceState stores products and onCreateView reads them back.
     */
    private static final String KEY_CHEST_DECOR_LIST = "Chestofdecor";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private int positionModified = -1;
    private EmptyRecyclerView List_Catagory;
    Screen3_Adapter screen3_Adapter;
    ImageLoader imageLoader;
    ImageLoader.ImageCache imageCache;
    /**
     * Last parsed server response; onLoadMore reads its pagination field to decide whether another
     * page is fetched, and null means no page has arrived yet.
     */
    ResponseBean responseBean;
    /**
     * List size before the pending page request, used as the start of the range passed to
     * notifyItemRangeInserted.
     */
    int previouscount;
    /**
     * Category taken from the "category_id" argument; it is the request parameter and also the
     * preference key of the cached title.
     */
    String categoryId = null;
    private static Screen_3 instance = null;

    /**
     * Returns one shared instance, created on the first call and reused afterward.
     */
    public static Screen_3 getInstance() {
        if (instance == null) {
            instance = new Screen_3();
        }
        return instance;
    }

    public Screen_3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HomeActivity) getActivity()).updateToolbar("", R.mipmap.menu);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is retained across configuration changes, so fields such as products and
        // offset survive an activity recreation and onCreateView finds the list non-empty.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).mToolbar.inflateMenu(R.menu.menu_screen3);

        Menu toolbarMenu = ((HomeActivity) GlobalSinglton.getInstance().baseActivity).mToolbar.getMenu();
        MenuItem searchViewMenuItem = toolbarMenu.findItem(R.id.action_search);
        if (searchViewMenuItem != null) {
            // The search item is hidden on this screen; findItem returns null when the menu has no
            // such id, hence the null checks.
            searchViewMenuItem.setVisible(false);
        }
        MenuItem cartItem = toolbarMenu.findItem(R.id.cart);
        MenuItem heartItem = toolbarMenu.findItem(R.id.heart);
        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_search:

                        break;
                    case R.id.cart:
                        ((HomeActivity) GlobalSinglton.getInstance().baseActivity).onCartItemClicked();

                        break;
                    default:
                        break;

                }
                return false;
            }
        });
        // For appType 3 the cart item is hidden; any other type leaves it visible.
        switch (GlobalSinglton.getInstance().appType) {
            case 3:
                if(cartItem!=null)cartItem.setVisible(false);
                break;
        }

        super.onCreateOptionsMenu(toolbarMenu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // This is read before inflation; with no arguments getArguments() is null, the call
            // throws, and the catch below logs it and returns view as it stood, which is null on a
            // first creation.
            categoryId = getArguments().getString("category_id");

            view = inflater.inflate(R.layout.screen_3, container, false);
            // Products come from the saved bundle when one exists; otherwise the retained list is
            // kept, and a fresh empty list is made only when none exists.
            if (savedInstanceState != null) {
                products = savedInstanceState.getParcelableArrayList(KEY_CHEST_DECOR_LIST);
            } else if (products == null) {
                products = new ArrayList<>();
            }
            setHasOptionsMenu(true);

            progressBar = (LinearLayout) view.findViewById(R.id.progress);
            background = (BaseImageView) view.findViewById(R.id.background);
            menu = (TextView) view.findViewById(R.id.menu_btn);
            heart = (TextView) view.findViewById(R.id.heart);
            heart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            cart = (TextView) view.findViewById(R.id.cart);
            menu.setTypeface(Utility.getFont(getActivity()));
            cart.setTypeface(Utility.getFont(getActivity()));
            heart.setTypeface(Utility.getFont(getActivity()));

            List_Catagory = (EmptyRecyclerView) view.findViewById(R.id.catagory_view);
            emptyText = (TextView) view.findViewById(R.id.emptyTextView);
            List_Catagory.setEmptyView(emptyText);
            // Two columns, scrolling vertically.
            final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            imageCache = new BitmapLruCache();
            imageLoader = new ImageLoader(Utility.newRequestQueue(getActivity()), imageCache);


            List_Catagory.setLayoutManager(mLayoutManager);
            // Without a category there is nothing to request, and a non-empty list (restored or
            // retained) is shown as it is; only an empty list with a category triggers a first
            // request at the current offset, which is 0 on a new instance.
            if (categoryId == null || categoryId.isEmpty() || products.size() != 0) {
                updateAdapters();
            } else {
                UpdateView(categoryId, offset);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    final void UpdateView(final String categoryId, final int pageOffset) {
        //~~~~~checking internet connection~~~~

        if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
            ApiRequests.getInstance().screen3(getActivity(), this, categoryId,
                    String.valueOf(pageOffset));

        } else {
            Utility.displayToastMessage(R.string.no_internet_alert);
        }
    }


    @Override
    public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam type) {
        // The progress view may be null when a request starts before onCreateView has found it.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

    }


    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask, Constants.RequestParam type) {
        try {
            Log.d("response", "" + baseTask.getJsonResponse());
            Gson gson = new Gson();
            // The raw JSON is turned into a string and mapped by Gson onto ResponseBean; a
            // malformed body or a missing nested field throws and lands in the catch, which only
            // hides progress.
            responseBean = gson.fromJson(String.valueOf(baseTask.getJsonResponse()), ResponseBean.class);
            if (responseBean != null) {
                ResponseDetail responseDetail = responseBean.getResponse();
                if (responseDetail.result.equalsIgnoreCase("success")) {
                    ScreenData screenData = responseBean.screen_data;
                    ArrayList<Screen_Component> arrayList = screenData.comp_array;
                    // When a title is present it is reported to analytics, shown, and saved under
                    // categoryId, so the toolbar update after the list insert can read it back.
                    if (screenData.getScreenProperties().getTitle() != null) {
                        sendStringToAnalytics(screenData.getScreenProperties().getTitle());
                        ((HomeActivity) getActivity()).updateToolbar(screenData.getScreenProperties().getTitle(),R.mipmap.menu);
                        Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).edit().putString(categoryId, screenData.getScreenProperties().getTitle()).apply();
                    }
                    progressBar.setVisibility(View.GONE);
                    // Every component's product array is appended, so a page with several
                    // components adds all of their products in component order.
                    for (Screen_Component component : responseBean.getScreen_data().getComp_array()) {
                        products.addAll(component.getElements().getProducts_array());
                    }
                    // The loop covers the whole accumulated list, so products from earlier pages
                    // are passed again each time a later page arrives.
                    for (Product_array product_array : products) {
                        Utility.addTagToGoogleIndex(product_array.getItemheading(), product_array.getItemid(), "0", "-1");
                    }
                    if (products.size() == 0) {
                        if (emptyText != null) List_Catagory.setEmptyView(emptyText);
                    }
                    // The adapter is created only on the first successful page; after that the
                    // existing adapter sees the grown list through the shared reference.
                    if (List_Catagory.getAdapter() == null) this.updateAdapters();
                    // Example: with 20 products held and previouscount 20, a page of 15 makes
                    // offset 35, and the adapter is told that 15 items were inserted at position
                    // 20; on the first page previouscount is 0, so a 20-item page gives the insert
                    // (0, 20).
                    offset = products.size();
                    screen3_Adapter.notifyItemRangeInserted(previouscount, offset - previouscount);
                    ((HomeActivity) getActivity()).updateToolbar(Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).getString(categoryId, "Products"),R.mipmap.menu);
                } else {
                    // Any result other than "success" (case-insensitive) shows the server's error
                    // message and leaves the list unchanged.
                    Utility.displayToastMessage(responseDetail.errorMsg);
                    progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }

    }


    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask, Constants.RequestParam type) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart:
                Log.e("helloo", "helloo");
                break;

            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the product list so onCreateView can rebuild the grid from the bundle without a
        // request.
        outState.putParcelableArrayList(KEY_CHEST_DECOR_LIST, products);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void refreshView() {
        if (screen3_Adapter != null) {
            // Posting defers the full-range change notification to the current thread's message
            // queue, so it runs after the current call returns; with no adapter yet, nothing is
            // posted.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    screen3_Adapter.notifyItemRangeChanged(0, screen3_Adapter.getItemCount());

                }
            });
        }
    }

    public void updateAdapters() {
        // The adapter wraps the products list itself, and each call installs a new scroll listener
        // in place of any earlier one.
        screen3_Adapter = new Screen3_Adapter(GlobalSinglton.getInstance().baseActivity, products);
        List_Catagory.setAdapter(screen3_Adapter);
        List_Catagory.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                // A further page is requested only when no response has arrived yet or the last
                // response's pagination field equals "cof", ignoring case; the current item count
                // becomes both previouscount and the request offset.
                if
                        (responseBean == null || responseBean.getScreen_data().getPagination().equalsIgnoreCase("cof")) {
                    previouscount = totalItemsCount;
                    UpdateView(categoryId, totalItemsCount);
                    Log.e("Load more ", "Load more page = " + page + " total items count is =" + offset);
                }
            }
        });
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
