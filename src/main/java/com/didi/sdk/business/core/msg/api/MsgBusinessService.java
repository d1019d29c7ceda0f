/*
 * Singleton facade over the message-centre provider found through SPI when the class is created.
 * Every call checks for a missing provider: void calls do nothing, the version checks answer
 * false, and getCardFactory answers null, which makes MsgBoxActivity close.
 */
package com.didi.sdk.business.core.msg.api;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Facade of the message centre: delegates to the {@link MsgBusinessServiceProvider} found by SPI.
 */
public final class MsgBusinessService {

    private static final MsgBusinessService INSTANCE = new MsgBusinessService();

    /**
     * Resolved once, when the singleton is built, and kept for the process; a null result makes
     * each method fall back to its default.
     */
    private final MsgBusinessServiceProvider provider =
            ServiceLoader.load(MsgBusinessServiceProvider.class).get();

    private MsgBusinessService() {
    }

    public static MsgBusinessService getInstance() {
        return INSTANCE;
    }

    public void initialize(MsgCenterConfig config) {
        if (provider != null) {
            provider.initialize(config);
        }
    }

    public boolean isNewVersion() {
        return provider != null && provider.isNewVersion();
    }

    public boolean isNewVersionApollo() {
        return provider != null && provider.isNewVersionApollo();
    }

    public void registerDmcDiPushListener(DmcDiPushListener<?> listener) {
        if (provider != null) {
            provider.registerDmcDiPushListener(listener);
        }
    }

    public ICardFactory getCardFactory() {
        return provider != null ? provider.getCardFactory() : null;
    }
}
