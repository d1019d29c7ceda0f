/*
 * Exposes key-value storage through the service-provider interface by delegating to
 * KVStorageManager and KVStorageFactory. init hands the config to KVStorageManager's static setter
 * and getConfig reads it back. Each store or storage request builds a new manager or factory and
 * opens or creates the given key.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.KVStorageConfig;
import com.didi.sdk.business.api.KVStorageServiceProvider;
import com.didi.sdk.foundation.storage.core.factory.KVStorageFactory;
import com.didi.sdk.foundation.storage.core.impl.KVStorageManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = KVStorageServiceProvider.class)
public class KVStorageService implements KVStorageServiceProvider {

    @Override
    public void init(KVStorageConfig storage) {
        KVStorageManager.setConfig(storage);
    }

    @Override
    public KVStorageConfig getConfig() {
        return KVStorageManager.getConfig();
    }

    @Override
    public KVStorageServiceProvider.KVStore getStore(String key) {
        // The read-only getters return the mutable store itself, with p passed through unchanged.
        return getMutableStore(key);
    }

    @Override
    public KVStorageServiceProvider.KVStore getStore(String key, boolean p) {
        return getMutableStore(key, p);
    }

    @Override
    public KVStorageServiceProvider.MutableKVStore getMutableStore(String key) {
        return new KVStorageManager().open(key);
    }

    @Override
    public KVStorageServiceProvider.MutableKVStore getMutableStore(String key, boolean p) {
        return new KVStorageManager().open(key, p);
    }

    @Override
    public KVStorageServiceProvider.Storage getStorage(String key) {
        return new KVStorageFactory().create(key);
    }
}
