/*
 * Registered through the ServiceProvider annotation as the push handler for type 22. It ignores
 * the payload and asks the serving router to refresh without a callback.
 */
package com.didi.sdk.business.config.handler;

import com.didi.sdk.business.api.ServiceProviderManager;
import com.didi.sdk.business.api.ServingRouter;
import com.didi.sdk.business.api.push.PushHandler;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = PushHandler.class)
public final class ServingConfigHandler implements PushHandler {

    @Override
    public void handle(final String s) throws Exception {
        // The cast gives the null argument the Callback type, which picks that refresh overload at
        // compile time.
        ServiceProviderManager.getInstance().getServingRouter().refresh((ServingRouter.Refresher.Callback) null);
    }

    @Override
    public int getType() {
        return 22;
    }
}
