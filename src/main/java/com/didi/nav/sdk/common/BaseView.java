package com.didi.nav.sdk.common;

/** A view of the nav SDK, driven by its presenter. */
public interface BaseView<T> {

    void setCallback(T callback);
}
