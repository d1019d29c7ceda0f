package com.didi.nav.sdk.driver.playorder.wait;

import com.didi.nav.sdk.driver.business.wait.WaitBusinessPresenter;
import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of waiting for the passenger: runs the wait page's presenter over its model. */
public class WaitPresenter extends DriverOrderPresenter<WaitModel> {

    public WaitPresenter(WaitModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
        business = new WaitBusinessPresenter(model, orderId, orderStage);
    }
}
