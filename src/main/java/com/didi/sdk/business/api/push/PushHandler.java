package com.didi.sdk.business.api.push;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/**
 * Handles the text payload of the app pushes of one type.
 */
@ServiceProviderInterface
public interface PushHandler {

    void handle(String s) throws Exception;

    int getType();
}
