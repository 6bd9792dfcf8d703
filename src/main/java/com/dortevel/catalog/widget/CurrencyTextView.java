/*
 * Turns any text set on it into a price. Commas are stripped, and an exact "0" becomes "Price On
 * Demand". Other values are formatted and given the symbol of the default currency stored in
 * preferences, placed left or right as that currency says. On any failure, the view shows the raw
 * text instead.
 */
package com.dortevel.catalog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortevel.catalog.beans.Currency;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.utils.Utility;

public class CurrencyTextView extends TextView {

    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setElegantTextHeight(boolean elegant) {
        super.setElegantTextHeight(elegant);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        StringBuilder sb = new StringBuilder();
        try {
            // With no stored currency, Gson returns null for the null string, so the currency use
            // below throws and the raw text is shown.
            Currency currency = new Gson().fromJson(Utility.getAppPreferences((GlobalSinglton.getInstance()).baseActivity).getString("defaultcurrency", null), Currency.class);
            CharSequence s = Utility.removeCommas(text.toString());
            // If nothing remains after removing commas, the view is left blank. Only an exact "0"
            // means on demand, so "0.00" is formatted like any other value.
            if (s != null && s.length() != 0) {
                if(s.toString().equalsIgnoreCase("0")){
                    sb.append("Price On Demand");
                }else {
                    double value = Double.parseDouble(s + "");
                    String output = Utility.formatNumber(value);

                    if (currency.getIs_left() == 1) {
                        // For example, "1,250" with is_left 1 becomes the code's symbol, a space,
                        // then formatNumber(1250). Any other is_left value puts the symbol after
                        // the number.
                        sb.append(java.util.Currency.getInstance(currency.getCode()).getSymbol()).append(" ").append(output);
                    } else {
                        sb.append(output).append(" ").append(java.util.Currency.getInstance(currency.getCode()).getSymbol());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the builder drops partial output. Null text leaves it empty, because
            // text.toString() has already thrown.
            sb.setLength(0);
            if (text != null) sb.append(text);
        }

        // The requested buffer type is ignored, and NORMAL is always used.
        super.setText(sb, BufferType.NORMAL);
    }

}
