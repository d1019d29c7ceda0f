package com.didi.nav.sdk.driver.order;

import com.didi.nav.sdk.common.BasePresenter;

/** Base of the presenters of the driver order scenes: their model and the order (id, stage) they show. */
public class DriverOrderPresenter<M> extends BasePresenter {

    protected final M model;
    protected String orderId;
    protected int orderStage;

    public DriverOrderPresenter(M model, String orderId, int orderStage) {
        this.model = model;
        this.orderId = orderId;
        this.orderStage = orderStage;
    }
}
