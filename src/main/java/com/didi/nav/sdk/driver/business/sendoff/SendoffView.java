package com.didi.nav.sdk.driver.business.sendoff;

import com.didi.nav.sdk.driver.order.trip.TripContract;

/** The send-off page: its panel hides while a message view is shown. */
public interface SendoffView extends TripContract.Page {
    void showPanel();

    void hidePanel();
}
