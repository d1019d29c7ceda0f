package com.didi.map.sdk.assistant.callback;

/** The order being served, if any. */
public interface OrderInfoProvider {
    String getOrderId();
}
