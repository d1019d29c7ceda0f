/*
 * Service interface, looked up through the SPI loader, that receives an event name with its
 * property string.
 */
package com.didi.map.sdk.assistant.report;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface EventCallback {

    void onEvent(String eventName,String property);
}
