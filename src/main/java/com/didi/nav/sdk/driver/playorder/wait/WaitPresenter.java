package com.didi.nav.sdk.driver.playorder.wait;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of waiting for the passenger. */
public class WaitPresenter extends DriverOrderPresenter<WaitModel> {

    public WaitPresenter(WaitModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
