/*
 * Do-nothing callbacks to subclass when only one answer, or neither, matters.
 */
package com.didi.sdk.foundation.net;

public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {
    @Override
    public void onReceiveResponse(String id, T value) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}
