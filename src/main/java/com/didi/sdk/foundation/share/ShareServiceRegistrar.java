/*
 * Runs as a router initializer found through the service-provider annotation. At registration it
 * asks the registry for the ShareServiceProvider.Service registered under "screenshot_share" and
 * stores the result in the ShareServiceHolder singleton for other code to read.
 */
package com.didi.sdk.foundation.share;

import com.didi.sdk.business.api.ProtocolRouter;
import com.didi.sdk.business.api.ShareServiceHolder;
import com.didi.sdk.business.api.ShareServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = ProtocolRouter.Registry.Initializer.class)
public class ShareServiceRegistrar implements ProtocolRouter.Registry.Initializer {

    @Override
    public void register(ProtocolRouter.Registry protocolRouter) {
        ShareServiceProvider shareServiceProvider = protocolRouter.getService("screenshot_share", ShareServiceProvider.Service.class);
        ShareServiceHolder.getInstance().setShareServiceProvider(shareServiceProvider);
    }

}
