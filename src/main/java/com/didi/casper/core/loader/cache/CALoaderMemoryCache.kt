/*
 * Keeps JS text in memory under string keys in an LRU cache sized from the config's
 * maxMemoryCount, and passes every read, save, removal and clear straight to it.
 */
package com.didi.casper.core.loader.cache

import androidx.collection.LruCache
import com.didi.casper.core.config.CACasperCacheConfig
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol

/**
 * JS内存缓存管理类
 */
class CALoaderMemoryCache(config: CACasperCacheConfig) : CALoaderMemoryCacheProtocol {
    override var config: CACasperCacheConfig = config

    /**
     * Sized only once, here, so a later change to config leaves the capacity as it is; each entry
     * counts as one.
     */
    private val cache: LruCache<String, String> = LruCache(this.config.maxMemoryCount)

    override operator fun get(key: String): String? {
        return cache[key]
    }

    override fun save(key: String, value: String) {
        cache.put(key, value)
    }


    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        cache.evictAll()
    }

    override fun size(): Int = cache.size()

}
