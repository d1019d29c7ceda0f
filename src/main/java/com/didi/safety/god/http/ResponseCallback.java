package com.didi.safety.god.http;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * Callback of a safety server request: code 100000 goes to {@link #onSuccess}, any other code (and a request
 * that got no answer) to {@link #onFailed}. The answer's data stays readable in {@link #data} / {@link #result}.
 */
public abstract class ResponseCallback<R extends SafetyResponse2<T>, T> implements NetRequestCallback<R> {
    public static final int SUCCESS = 100000;
    /** Code passed to onFailed when no answer arrived. */
    public static final int NETWORK_ERROR = -1;

    public Object data;
    public Object result;

    public abstract void onSuccess(T result);

    public abstract void onFailed(int code, String message);

    public boolean isNetworkError(int code) {
        return code == NETWORK_ERROR;
    }

    @Override
    public void onReceiveResponse(String url, R response) {
        data = response.data;
        result = response.data;
        if (response.code == SUCCESS) {
            onSuccess(response.data);
        } else {
            onFailed(response.code, response.message);
        }
    }

    @Override
    public void onReceiveError(String url, BaseNetResponse response) {
        onFailed(NETWORK_ERROR, response.errmsg);
    }
}
