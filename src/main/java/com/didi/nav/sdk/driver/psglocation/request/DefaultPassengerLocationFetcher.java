/*
 * Adapts the passenger-location model to the fetcher interface: each fetch hands the passengers to
 * the one model and relays the model's result to the caller's callback.
 */
package com.didi.nav.sdk.driver.psglocation.request;

import android.content.Context;

import com.didi.nav.sdk.driver.psglocation.model.LocationModel;
import com.didi.nav.sdk.driver.psglocation.model.PsgLocationModel;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

/** Fetches the passengers' locations from the user-location server. */
public class DefaultPassengerLocationFetcher implements PassengerLocationFetcher {

    private final LocationModel model;

    public DefaultPassengerLocationFetcher(Context context) {
        // One model per fetcher, built from the given context; every fetch goes through it.
        this.model = new PsgLocationModel(context);
    }

    @Override
    public void fetch(List<PassengerInfo> passengers, final Callback callback) {
        // The anonymous callback only forwards; the model's list reaches the caller as is,
        // unfiltered.
        model.getPassengerLocation(passengers, new LocationModel.Callback() {
            @Override
            public void onResult(List<PassengerInfo> result) {
                callback.onResult(result);
            }
        });
    }
}
