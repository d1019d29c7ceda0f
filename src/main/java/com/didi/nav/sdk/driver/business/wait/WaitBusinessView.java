package com.didi.nav.sdk.driver.business.wait;

import com.didi.nav.sdk.driver.order.presenter.OrderContract;

/** The wait-for-passenger page: an order map page with the wait controls. */
public interface WaitBusinessView extends WaitContract.View, OrderContract.MapUi {
}
