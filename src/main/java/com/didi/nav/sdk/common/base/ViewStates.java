package com.didi.nav.sdk.common.base;

/** States of the nav SDK's views. */
public interface ViewStates {

    enum State {
    }
}
