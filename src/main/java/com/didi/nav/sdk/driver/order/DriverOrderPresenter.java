package com.didi.nav.sdk.driver.order;

import com.didi.nav.sdk.common.BasePresenter;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/**
 * Base of the presenters of the driver order scenes: their model (the scene's view over the host's navigator, started
 * with the order too), the order (id, stage) they show, and the business presenter of the scene they run with it.
 */
public class DriverOrderPresenter<M extends DriverOrderModel> extends BasePresenter {

    protected final M model;
    protected String orderId;
    protected int orderStage;
    protected BasePresenter business;

    public DriverOrderPresenter(M model, String orderId, int orderStage) {
        this.model = model;
        this.orderId = orderId;
        this.orderStage = orderStage;
    }

    @Override
    public void onStart(Object data) {
        super.onStart(data);
        model.onStart(data);
        if (business != null) {
            business.onStart(data);
        }
    }

    @Override
    public void onStop() {
        if (business != null) {
            business.onStop();
        }
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        if (business != null) {
            business.onLocationChanged(location);
        }
    }

    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
    }
}
