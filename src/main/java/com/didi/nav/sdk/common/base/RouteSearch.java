package com.didi.nav.sdk.common.base;

/** A route search of the nav SDK. */
public interface RouteSearch {

    interface Callback {
    }
}
