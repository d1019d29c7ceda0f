package com.didi.nav.sdk.driver.psglocation.request;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

/** Fetches the last locations of the given passengers once. */
public interface PassengerLocationFetcher {

    void fetch(List<PassengerInfo> passengers, Callback callback);

    interface Callback {
        void onResult(List<PassengerInfo> passengers);
    }
}
