/*
 * Callback contract, exposed as a service interface, that receives driver events by name.
 */
package com.didi.nav.sdk.driver;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface DriverEventListener {

    void onEvent(String eventName);
}
