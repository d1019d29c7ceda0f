/*
 * Callback that gets a typed result on success or an Error on failure.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
