package com.didi.nav.sdk.common.contract;

/** Route searches of a nav model. */
public interface RouteSearcher {

    interface Callback {
    }
}
