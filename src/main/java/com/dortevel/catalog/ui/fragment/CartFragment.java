/*
 * Shows the shopping cart: when its view is created it builds an adapter over an empty list and,
 * if a network connection is available, asks ApiRequests for the cart data with this fragment as
 * listener. The AppRequest callbacks then drive the screen. onRequestStarted shows the progress
 * bar. onRequestCompleted parses the JSON reply with Gson, refills the shared cart_beans list,
 * recomputes cartTotal and hands both to the adapter. onRequestFailed hides the bar and shows a
 * no-internet toast. The adapter also gets this fragment as an UpdateCartTotal, whose getTotal
 * reads the total from CartDBHelper rather than from the list.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.Cart_Adapter;
import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.CartDBHelper;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.listener.UpdateCartTotal;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.CommonFragment;

import java.util.ArrayList;

public class CartFragment extends CommonFragment implements AppRequest,UpdateCartTotal {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private StaggeredGridLayoutManager cart_item;
    private Cart_Adapter cart_mAdapter;
    private View _view;
    private String mParam1;
    private String mParam2;
    private ListView cartItem;
    private TextView productDesc;
    private BaseImageView background;
    private TextView price, offerText, actualprice;
    /**
     * Rows shown by the adapter: the cart items from the last successful reply, followed by one
     * extra summary bean when the list is not empty. The same list object is passed to the adapter
     * at creation and is cleared and refilled on each reply.
     */
    private ArrayList<Cart_Bean> cart_beans;
    private ResponseBean responseBean;
    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache;
    private LinearLayout progress;
    /**
     * Per-item scratch value, reset to null for each item in the loop in onRequestCompleted.
     */
    private String actualpriceString;
    private int totalAmount = 0;
    private LinearLayout emptyView;
    /**
     * Sum of price times quantity over the items of the last reply; reset to 0 before each
     * recount.
     */
    private int cartTotal = 0;
    private TextView arrow;
    private ArrayList<String> cursorvalue;


    /**
     * Stores the two strings in the argument bundle so they come back when the fragment is
     * re-created; onCreate reads them into mParam1 and mParam2.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance, and so its fields, across configuration changes of the
        // activity.
        setRetainInstance(true);

    }

    public CartFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {




            _view = inflater.inflate(R.layout.fragment_cart, container, false);

            ((HomeActivity)getActivity()).updateToolbar("Cart Description", R.mipmap.menu);
            progress = (LinearLayout)_view.findViewById(R.id.progress);
            background = (BaseImageView) _view.findViewById(R.id.background);
            cartItem = (ListView) _view.findViewById(R.id.cartItem);


            // The adapter starts with an empty list and a total of 0; onRequestCompleted fills
            // both in later through notifyDataSet.
            cart_beans=new ArrayList<>();
            cart_mAdapter=new Cart_Adapter(getActivity(),cart_beans,this,cartTotal);
            cartItem.setAdapter(cart_mAdapter);
            emptyView=(LinearLayout)_view.findViewById(R.id.empty_view);
            // Starts the cart request; the list stays empty until the reply arrives.
            updateView();




        return _view;
    }

    /**
     * Without a connection no request is sent, so the progress bar stays hidden and the list keeps
     * its current rows; only a toast is shown.
     */
    public void updateView() {
        if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
            ApiRequests.getInstance().getCartData(getActivity(),this);
        } else {
            Toast.makeText(GlobalSinglton.getInstance().baseActivity,
                    GlobalSinglton.getInstance().baseActivity.getString(R.string.no_internet_alert), Toast.LENGTH_LONG).show();
        }
    }




    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public synchronized int getTotal() {
        // Answers from the local cart database, not from cart_beans or cartTotal, so the two
        // totals can differ until the next reply.
        return CartDBHelper.getInstance(getActivity()).getCartItemsTotal();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).updateToolbar("Cart Description", R.mipmap.menu);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> req, Constants.RequestParam param) {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> req, Constants.RequestParam param) {

        Gson gson = new Gson();
        // When the response is null, String.valueOf gives the text "null", which Gson turns into a
        // null bean, so that case also ends in onRequestFailed.
        String jsonInString = String.valueOf(req.getJsonResponse());
        responseBean = gson.fromJson(jsonInString, ResponseBean.class);
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(req, param);
            return;
        }
        ScreenData screen_data;
        String cart_id;
        if (responseBean != null) {
            ResponseDetail response = responseBean.getResponse();
            if (response.result.equalsIgnoreCase("success")) {
                screen_data=responseBean.screen_data;

                if (progress != null)
                    progress.setVisibility(View.GONE);
                sendStringToAnalytics(getString(R.string.CartFragment));


                // Clearing before the loop keeps a repeated reply from doubling the rows, and the
                // adapter is told at once so it stops showing the old rows.
                cart_beans.clear();
                cart_mAdapter.notifyDataSetChanged();
                cartTotal=0;
                for (Cart_Bean item : responseBean.getScreen_data().getCart()) {


                    if (item != null) {
                        try
                        {
                            // The item is added before its price is parsed, so an item whose price
                            // can't be parsed stays in the list but adds nothing to cartTotal,
                            // because the exception is caught below.
                            cart_beans.add(item);


                            String priceString = null;
                            actualpriceString = null;
                            if (item.getPrice() != null)
                                priceString = Utility.removeCommas(item.getPrice());
                            if (item.getActualPrice() != null)
                                actualpriceString = Utility.removeCommas(item.getActualPrice());


                            // A missing or zero price falls back to the actual price
                            if (priceString != null && !priceString.isEmpty()){

                                // A cleaned price of "0" uses the actual price instead: with an
                                // actual price of "500" and a quantity of 2, cartTotal grows by
                                // 1000.
                                if(!priceString.equalsIgnoreCase("0"))
                                    cartTotal = cartTotal + (Integer.parseInt(priceString)*item.getQuantity());
                                else
                                    cartTotal = cartTotal + (Integer.parseInt(actualpriceString)*item.getQuantity());
                            }else{
                                cartTotal = cartTotal + (Integer.parseInt(actualpriceString)*item.getQuantity());
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                if(cart_beans!=null){
                    if(cart_beans.size()==0)
                        emptyView.setVisibility(View.VISIBLE);
                    else
                    {   emptyView.setVisibility(View.GONE);

                        // A non-empty cart gets a trailing bean holding only the title "Cart
                        // summery" as its last row; it is added after the total is summed, so it
                        // adds nothing to cartTotal.
                        Cart_Bean cart_bean=new Cart_Bean();
                        cart_bean.setTitle("Cart summery");
                        cart_beans.add(cart_bean);

                    }
                }

                // The cart id comes from the screen data of this reply and is passed to the
                // adapter along with the rows and the total.
                cart_id =screen_data.getCart_id();

                if (cart_mAdapter != null)
                    cart_mAdapter.notifyDataSet(cart_beans, cartTotal,cart_id);


            } else {
                // A reply whose result is not "success" shows the server's error message and
                // leaves the earlier rows in place.
                Toast.makeText(GlobalSinglton.getInstance().baseActivity,
                        response.errorMsg, Toast.LENGTH_LONG).show();
                progress.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> req, Constants.RequestParam param) {
        if (progress != null)
            progress.setVisibility(View.GONE);
        // Every failure, including an unparsable reply routed here from onRequestCompleted, shows
        // the same no-internet text.
        Toast.makeText(GlobalSinglton.getInstance().baseActivity,
                GlobalSinglton.getInstance().baseActivity.getString(R.string.no_internet_alert), Toast.LENGTH_LONG).show();


    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }

}
