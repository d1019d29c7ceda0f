package com.didi.sdk.foundation.net;

/**
 * Url-keyed callback: the first argument is the requested url.
 */
public abstract class NetCallback<T> implements NetRequestCallback<T> {
    @Override
    public abstract void onReceiveResponse(String url, T response);

    @Override
    public abstract void onReceiveError(String url, BaseNetResponse response);
}
