package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.params.NavigationParams;

/** Base of the scene presenters of a trip: the trip it shows and whether a trip has started. */
public class TripPresenter extends BasePresenter {

    private static boolean tripStarted;

    protected final NavigationParams params;
    protected TripContract.Trip trip;

    protected TripContract.View view;
    protected String orderId;
    protected int orderStage;

    public TripPresenter(NavigationParams params) {
        this.params = params;
    }

    /** The order trip page: its view (model) and the order (id, stage) it shows. */
    public TripPresenter(TripContract.View view, String orderId, int orderStage) {
        this.params = null;
        this.view = view;
        this.orderId = orderId;
        this.orderStage = orderStage;
    }

    public void setTrip(TripContract.Trip trip) {
        this.trip = trip;
    }

    public void onTripStarted() {
    }

    protected static void setTripStarted(boolean started) {
        tripStarted = started;
    }

    /** The route is dropped: no trip runs any more. */
    protected static void clearRoute() {
        tripStarted = false;
    }

    protected Object getTripInfo() {
        return trip;
    }
}
