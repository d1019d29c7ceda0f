package com.didi.nav.sdk.driver;

/** The view of a driver order page, showing its business info. */
public interface BusinessView<T> {
}
