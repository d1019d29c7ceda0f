package com.didi.nav.sdk.common.contract;

/** Contract of the nav SDK's pages. */
public interface NavContract {

    interface Model {
    }
}
