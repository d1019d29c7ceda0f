/*
 * Each init call runs every SPI-registered initializer, giving each one a registry that looks up
 * services by SPI alias through ServiceLoader.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 协议路由：按名字提供服务；初始化器（SPI）在注册表中注册或取用服务
 */
public final class ProtocolRouter {

    private ProtocolRouter() {
    }

    /** 运行所有注册的初始化器；注册表按名字（SPI 别名）取服务 */
    public static void init() {
        Registry registry = new Registry() {
            @Override
            public <T> T getService(String name, Class<T> type) {
                // Each lookup loads the type afresh and returns the provider registered under that
                // name.
                return ServiceLoader.load(type).get(name);
            }
        };
        // Initializers run in ServiceLoader order; the registry keeps no state, so calling init
        // again runs them all again.
        for (Registry.Initializer initializer : ServiceLoader.load(Registry.Initializer.class)) {
            initializer.register(registry);
        }
    }

    public interface Registry {

        <T> T getService(String name, Class<T> type);

        interface Initializer {
            void register(Registry registry);
        }
    }
}
