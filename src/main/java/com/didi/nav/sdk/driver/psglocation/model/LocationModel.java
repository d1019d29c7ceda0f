/*
 * Asynchronous passenger-location lookup: a passenger list goes in and a list comes back through
 * Callback.
 */
package com.didi.nav.sdk.driver.psglocation.model;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public interface LocationModel {
    interface Callback {
        void onResult(List<PassengerInfo> result);
    }

    void getPassengerLocation(List<PassengerInfo> infoList, Callback callback);
}
