package com.didi.nav.sdk.driver.order.carpool;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of waiting for the carpool passengers. */
public class CarPoolWaitPresenter extends DriverOrderPresenter<CarPoolWaitModel> {

    public CarPoolWaitPresenter(CarPoolWaitModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
