/*
 * Presenter for the extended order-play scene. It hands the model, order id and order stage to
 * DriverOrderPresenter and keeps three map margins that are fixed when the presenter is built.
 */
package com.didi.nav.sdk.driver.playorder.ex;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of the extended order-play page. */
public class PlayOrderExPresenter extends DriverOrderPresenter<PlayOrderExModel> {

    /**
     * All three margins are set only in the constructor, and there is no top margin among them.
     */
    private final int mapBottomMargin;
    private final int mapLeftMargin;
    private final int mapRightMargin;

    public PlayOrderExPresenter(PlayOrderExModel model, String orderId, int orderStage,
            int mapBottomMargin, int mapLeftMargin, int mapRightMargin) {
        super(model, orderId, orderStage);
        this.mapBottomMargin = mapBottomMargin;
        this.mapLeftMargin = mapLeftMargin;
        this.mapRightMargin = mapRightMargin;
    }
}
