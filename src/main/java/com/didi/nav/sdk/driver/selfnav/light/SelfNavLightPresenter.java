package com.didi.nav.sdk.driver.selfnav.light;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of the light page of the driver's own navigation. */
public class SelfNavLightPresenter extends DriverOrderPresenter<SelfNavLightModel> {

    public SelfNavLightPresenter(SelfNavLightModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
