package com.didi.nav.sdk.driver.carpool.wait;

import android.graphics.Rect;

import com.didi.nav.sdk.driver.order.base.OrderContract;

/** The carpool wait page's map state: the paddings its best view keeps free. */
class WaitMapState implements OrderContract.MapState {

    final Rect padding;

    WaitMapState(Rect padding) {
        this.padding = padding;
    }
}
