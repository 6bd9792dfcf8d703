/*
 * Receives a Google Play services API result, casts it to Status and hands it to handleStatus,
 * which tests isSuccess.
 */
package com.dortevel.catalog.utils;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class StatusResultCallback implements ResultCallback {
    @Override
    public void onResult(Result result) {
        // A result that is not a Status throws ClassCastException here.
        Status status = (Status) result;
        handleStatus(status);
    }

    public void handleStatus(Status status) {
        if (status.isSuccess()) {
        }
    }
}
