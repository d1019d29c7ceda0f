/*
 * Groups three memberless nested interfaces; Observer inherits whatever the order package's
 * OrderCallbacks.Observer declares.
 */
package com.didi.nav.sdk.driver.hundredfiftysevenspsmroz.hundredfiftysevenvhfhu;

public interface NavCallbacks {


    interface Listener { }


    interface Observer extends com.didi.nav.sdk.driver.order.hundredfiftyseventvcoeg.OrderCallbacks.Observer { }



    interface OrderCallback { }
}
