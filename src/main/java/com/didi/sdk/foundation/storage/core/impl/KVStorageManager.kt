/*
 * Each open builds a new KVStorageFactory to create the store. setConfig keeps the config in a
 * static field and initialises the factory with it.
 */
package com.didi.sdk.foundation.storage.core.impl

import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.foundation.storage.core.factory.KVStorageFactory

/**
 * Opens the named stores with the configured storage.
 */
class KVStorageManager {

    fun open(key: String): KVStorageServiceProvider.MutableKVStore = KVStorageFactory().create(key)

    fun open(key: String, systemLog: Boolean): KVStorageServiceProvider.MutableKVStore =
        KVStorageFactory().create(key, systemLog)

    companion object {
        private var config: KVStorageConfig? = null

        @JvmStatic
        fun setConfig(config: KVStorageConfig) {
            this.config = config
            KVStorageFactory.init(config)
        }

        // Null until setConfig has been called.
        @JvmStatic
        fun getConfig(): KVStorageConfig? = config
    }
}
