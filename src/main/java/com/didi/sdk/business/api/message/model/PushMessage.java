package com.didi.sdk.business.api.message.model;

/**
 * A pushed message with its parsed body.
 */
public class PushMessage<T> {

    public final T data;

    public PushMessage(T data) {
        this.data = data;
    }
}
