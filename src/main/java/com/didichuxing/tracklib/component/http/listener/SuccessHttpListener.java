/*
 * Base listener for callers that only care about success: failures are logged at error level and
 * otherwise dropped, and subclasses supply onHttpSuccess.
 */
package com.didichuxing.tracklib.component.http.listener;

import android.util.Log;

import com.didichuxing.tracklib.component.http.ErrorBean;

public abstract class SuccessHttpListener<V> implements HttpListener<V> {
    private final static String TAG = "SuccessHttpListener";

    @Override
    public void onHttpFailure(ErrorBean errorBean) {
        Log.e(TAG, "[onHttpFailure] " + errorBean);
    }
}
