/*
 * Callback pair for an HTTP call, typed by the success body.
 */
package com.didichuxing.tracklib.component.http.listener;

import com.didichuxing.tracklib.component.http.ErrorBean;

public interface HttpListener<V> {
    void onHttpFailure(ErrorBean errorBean);
    void onHttpSuccess(V body);
}
