package com.didi.nav.sdk.driver;

/** A view of the driver nav pages, driven by its presenter. */
public interface BaseView<T> {
}
