package com.dortevel.catalog.adapter;

import android.widget.TextView;

public class SelectPaymentAdapter$ViewHolder {
    public TextView title, imageText, arrowText;
    final SelectPaymentAdapter adapter;

    public SelectPaymentAdapter$ViewHolder(SelectPaymentAdapter adapter) {
        this.adapter = adapter;
    }
}
