package com.didi.nav.sdk.driver.sendoff.normal;

import com.didi.nav.sdk.driver.business.sendoff.SendoffBusinessPresenter;
import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of sending the passenger off: runs the send-off page's presenter over its model. */
public class SendOffPresenter extends DriverOrderPresenter<SendOffModel> {

    public SendOffPresenter(SendOffModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
        business = new SendoffBusinessPresenter(model, orderId, orderStage);
    }
}
