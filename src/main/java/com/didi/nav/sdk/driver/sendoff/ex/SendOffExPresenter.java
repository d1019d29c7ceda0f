package com.didi.nav.sdk.driver.sendoff.ex;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of the extended send-off page. */
public class SendOffExPresenter extends DriverOrderPresenter<SendOffExModel> {

    public SendOffExPresenter(SendOffExModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
