package com.didi.nav.sdk.driver.order.free;

import com.didi.nav.sdk.driver.order.DriverOrderPresenter;

/** Presenter of the scene of free navigation without an order. */
public class FreeNavPresenter extends DriverOrderPresenter<FreeNavModel> {

    public FreeNavPresenter(FreeNavModel model) {
        super(model, "", 0);
    }
}
