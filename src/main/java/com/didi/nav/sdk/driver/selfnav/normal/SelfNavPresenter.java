package com.didi.nav.sdk.driver.selfnav.normal;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of the driver's own navigation. */
public class SelfNavPresenter extends DriverOrderPresenter<SelfNavModel> {

    public SelfNavPresenter(SelfNavModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
