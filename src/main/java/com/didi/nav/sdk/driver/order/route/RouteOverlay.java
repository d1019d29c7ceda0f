package com.didi.nav.sdk.driver.order.route;

import com.didi.nav.sdk.core.NavPresenter;

/** Draws the routes of a nav page on its map through the overlay it is given. */
public abstract class RouteOverlay {

    protected final NavPresenter presenter;
    protected RouteContract.Overlay overlay;

    public RouteOverlay(NavPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOverlay(RouteContract.Overlay overlay) {
        this.overlay = overlay;
    }

    protected abstract Object currentOverlay();
}
