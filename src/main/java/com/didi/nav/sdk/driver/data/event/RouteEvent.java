package com.didi.nav.sdk.driver.data.event;

import com.didi.nav.sdk.driver.order.presenter.OrderContract;

/** The order page's route markers changed: its map state (marked points) for those who draw along. */
public class RouteEvent {
    private final OrderContract.MapState mapState;

    public RouteEvent(OrderContract.MapState mapState) {
        this.mapState = mapState;
    }

    public OrderContract.MapState getMapState() {
        return mapState;
    }
}
