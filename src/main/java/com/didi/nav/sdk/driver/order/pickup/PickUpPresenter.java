package com.didi.nav.sdk.driver.order.pickup;

import com.didi.nav.sdk.driver.business.pickup.PickupBusinessPresenter;
import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of going to pick the passenger up: runs the pickup page's presenter over its model. */
public class PickUpPresenter extends DriverOrderPresenter<PickUpModel> {

    public PickUpPresenter(PickUpModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
        business = new PickupBusinessPresenter(model, orderId, orderStage);
    }
}
