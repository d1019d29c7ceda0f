/*
 * Keeps activated cache web resources in one process-wide in-memory LRU cache, created on first
 * use with the runtime config's cache size. Reads, writes and removals are skipped while the
 * cache's max size is 1 or less. A task posted to the main thread can halve that size when memory
 * is low.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.MainThread
import com.didi.onehybrid.util.MemoryUtils

/**
 * desc   : Cache intermediate layer 用于被激活的缓存对象放在内存
 */
object ActiveLruCacheManager {
    private const val TAG = "ActiveLruCacheManager"

    /**
     * Built lazily, so cacheSize is read on first access; the posted init task's maxSize call is
     * one such access.
     */
    private val mLruCache by lazy {
        ResourceMemCache(FusionEngine.getRuntimeConfig().cacheSize)
    }

    init {
        // Halve the cache when memory runs low
        MainThread.post {
            val size = maxSize()
            FusionLog.d(TAG, "GC happened, ActiveLruCacheManager size $size")
            // Example: a max size of 8 under low memory becomes 4; a size of 1 is left alone.
            if (MemoryUtils.isLowMemory() && size > 1) {
                resize(size / 2)
                FusionLog.d(TAG, "ActiveLruCacheManager  resize ,size ${maxSize()}")
            }
        }
    }

    operator fun get(key: String): ICacheWebResource? {
        // A max size of 1 or less counts as disabled, and an empty cache skips the lookup; both
        // return null, just like a miss.
        return if (mLruCache.maxSize() > 1 && mLruCache.size() > 0) {
            mLruCache[key]
        } else {
            null
        }
    }

    fun put(key: String, resource: ICacheWebResource) {
        if (mLruCache.maxSize() <= 1) return
        mLruCache.put(key, resource)
    }

    fun remove(key: String) {
        if (mLruCache.maxSize() > 1 && mLruCache.size() > 0 && key.isNotEmpty()) {
            mLruCache.remove(key)
        }
    }

    fun resize(maxSize: Int) {
        // Zero or negative sizes are only logged, so the current size stays in place.
        if (maxSize <= 0) {
            FusionLog.d(TAG, " LruCache resize failed, maxSize $maxSize")
            return
        }
        mLruCache.resize(maxSize)
    }

    fun maxSize(): Int {
        return mLruCache.maxSize()
    }
}
