package com.didi.sdk.business.api;

/**
 * 协议路由：按名字提供服务；初始化器（SPI）在注册表中注册或取用服务
 */
public final class ProtocolRouter {

    private ProtocolRouter() {
    }

    public interface Registry {

        <T> T getService(String name, Class<T> type);

        interface Initializer {
            void register(Registry registry);
        }
    }
}
