package com.didi.sdk.foundation.net;

/**
 * Answer of a request: the parsed body (whatever its errno), or an error when no body could be read.
 * The first argument is the request url.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T value);

    void onReceiveError(String id, BaseNetResponse response);
}
