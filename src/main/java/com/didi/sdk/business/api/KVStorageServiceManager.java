/*
 * Returns the key-value storage provider by loading it through the SPI ServiceLoader on each call;
 * the class has no instances.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 键值存储服务的入口：SPI 加载的实现
 */
public final class KVStorageServiceManager {

    private KVStorageServiceManager() {
    }

    public static KVStorageServiceProvider getProvider() {
        return ServiceLoader.load(KVStorageServiceProvider.class).get();
    }
}
