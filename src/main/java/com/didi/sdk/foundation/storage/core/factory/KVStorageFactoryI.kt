package com.didi.sdk.foundation.storage.core.factory

import com.didi.sdk.business.api.KVStorageServiceProvider.KVStorage

/**
 * Lets callers obtain a KVStorage by name without depending on its backing store.
 */
interface KVStorageFactoryI {
    /**
     * create a KVStorage instance
     */
    fun create(name: String): KVStorage

    /**
     * create a KVStorage instance
     * @param name the file name
     * @param systemLog should record the log
     */
    fun create(name: String, systemLog: Boolean): KVStorage
}
