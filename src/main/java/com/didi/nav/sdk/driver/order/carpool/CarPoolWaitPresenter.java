package com.didi.nav.sdk.driver.order.carpool;

import com.didi.nav.sdk.driver.carpool.wait.CarpoolWaitBusinessPresenter;
import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of waiting for the carpool passengers: runs the carpool wait page's presenter. */
public class CarPoolWaitPresenter extends DriverOrderPresenter<CarPoolWaitModel> {

    public CarPoolWaitPresenter(CarPoolWaitModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
        business = new CarpoolWaitBusinessPresenter(model, orderId, orderStage);
    }
}
