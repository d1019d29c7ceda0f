package com.didi.sdk.business.api.push;

/**
 * Observer of typed push messages.
 */
public interface PushObserver<T> {
}
