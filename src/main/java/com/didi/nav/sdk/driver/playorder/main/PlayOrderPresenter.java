/*
 * Presenter for the order played to the driver. It passes the model, order id and stage to
 * DriverOrderPresenter and keeps three map margins that are fixed at construction.
 */
package com.didi.nav.sdk.driver.playorder.main;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of the order played to the driver. */
public class PlayOrderPresenter extends DriverOrderPresenter<PlayOrderModel> {

    /**
     * The margins are final and set only by the constructor, and no top margin is kept.
     */
    private final int mapBottomMargin;
    private final int mapLeftMargin;
    private final int mapRightMargin;

    public PlayOrderPresenter(PlayOrderModel model, String orderId, int orderStage,
            int mapBottomMargin, int mapLeftMargin, int mapRightMargin) {
        super(model, orderId, orderStage);
        this.mapBottomMargin = mapBottomMargin;
        this.mapLeftMargin = mapLeftMargin;
        this.mapRightMargin = mapRightMargin;
    }
}
