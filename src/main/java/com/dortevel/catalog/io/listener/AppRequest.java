package com.dortevel.catalog.io.listener;

import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.utils.Constants;

/**
 * Hears how a request to the shop server goes: started, completed with its reply, or failed.
 */
public interface AppRequest {

    <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param);

    <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param);

    <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param);
}
