/*
 * Shows the payment options available for the current app type in a list with a header, for an
 * order whose total, id and delivery address arrive as fragment arguments. onCreateView reads
 * those arguments and builds PaymentOptionBean entries from string resources according to
 * GlobalSinglton's appType. It hands them, along with the order data, to SelectPaymentAdapter,
 * which both fills the list and handles its item clicks. The toolbar title is set to "Cart" in
 * onCreate and again in onResume, and any exception there is logged and ignored.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.SelectPaymentAdapter;
import com.dortevel.catalog.beans.Address;
import com.dortevel.catalog.beans.PaymentOptionBean;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.widget.CommonFragment;

import java.util.ArrayList;

public class SelectPaymentFragment extends CommonFragment {

    private ListView mListView;
    /**
     * Stays 0 when no arguments are given, since the bundle read below is then skipped.
     */
    private int totalAmount = 0;
    private SelectPaymentAdapter selectPaymentAdapter;
    private String orderId;
    private Address address = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
             ((HomeActivity) getActivity()).updateToolbar("Cart", 0);
        } catch (Exception e) {
                e.printStackTrace();
            }
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated with no parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.select_payment, null);
        Bundle bundle = getArguments();
        if(bundle!=null){
            // getInt returns 0 when the key is absent, and getString and getParcelable return
            // null, so missing keys leave these fields at 0 or null.
            totalAmount = bundle.getInt("INTENT_TOTAL_AMOUNT");
            orderId = bundle.getString("INTENT_ORDER_ID");
            address = bundle.getParcelable("address");
        }

        mListView = (ListView) view.findViewById(R.id.paymentOptions);
        View header = LayoutInflater.from(GlobalSinglton.getInstance().baseActivity).inflate(R.layout.select_payment_header, null);
        // The header is added before setAdapter, which ListView required on older platform
        // versions; it also takes position 0, so the item-click positions the adapter's listener
        // receives count the header.
        mListView.addHeaderView(header);
        mListView.setHeaderDividersEnabled(false);
        ArrayList<PaymentOptionBean> mPaymentArrayList = new ArrayList<>();
        // appType 1 lists only cash on delivery; 2 lists the two gateway entries; 6 lists cash on
        // delivery followed by both gateways; any other value leaves the list empty, so only the
        // header shows.
        switch (GlobalSinglton.getInstance().appType) {
            case 1:
                PaymentOptionBean codBean = new PaymentOptionBean();
                codBean.setTitle(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cash_on_delivery_text));
                codBean.setIcomoonImage(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cod_icon));
                mPaymentArrayList.add(codBean);
                break;
            case 2:
                PaymentOptionBean payUBean = new PaymentOptionBean();
                payUBean.setTitle(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.payment_gateway_text));
                payUBean.setIcomoonImage(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.pay_U_icon));
                mPaymentArrayList.add(payUBean);

                PaymentOptionBean ccAvenueBean = new PaymentOptionBean();
                ccAvenueBean.setTitle(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cc_avenue));
                ccAvenueBean.setIcomoonImage(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cc_avenue_icon));
                mPaymentArrayList.add(ccAvenueBean);
                break;
            case 6:
                PaymentOptionBean codBeanApp6 = new PaymentOptionBean();
                codBeanApp6.setTitle(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cash_on_delivery_text));
                codBeanApp6.setIcomoonImage(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cod_icon));
                mPaymentArrayList.add(codBeanApp6);

                PaymentOptionBean payUBeanApp6 = new PaymentOptionBean();
                payUBeanApp6.setTitle(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.payment_gateway_text));
                payUBeanApp6.setIcomoonImage(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.pay_U_icon));
                mPaymentArrayList.add(payUBeanApp6);

                PaymentOptionBean ccAvenueBeanApp6 = new PaymentOptionBean();
                ccAvenueBeanApp6.setTitle(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cc_avenue));
                ccAvenueBeanApp6.setIcomoonImage(GlobalSinglton.getInstance().baseActivity.getResources().getString(R.string.cc_avenue_icon));
                mPaymentArrayList.add(ccAvenueBeanApp6);
                break;
            default:
                break;
        }
        // The same adapter is the click listener, so it receives the amount, address and order id
        // it needs when an option is picked.
        selectPaymentAdapter = new SelectPaymentAdapter(mPaymentArrayList, totalAmount,address,orderId);
        mListView.setAdapter(selectPaymentAdapter);
        mListView.setOnItemClickListener(selectPaymentAdapter);
        sendStringToAnalytics(getString(R.string.SelectPaymentFragment));


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on resume so that it is restored after returning from another
        // screen that changed it.
        try {
            ((HomeActivity) getActivity()).updateToolbar("Cart",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
