/*
 * ConcurrentHashMap from card key to rendered entries. Setting an existing key replaces its entry,
 * and models reads the live values of the map.
 */
package com.didi.casper.core.render

import java.util.concurrent.ConcurrentHashMap

/**
 * 按 cardKey 保存的渲染缓存
 */
class CARenderCacheManager {

    private val cache = ConcurrentHashMap<String, CARenderCacheModel>()

    val models: Iterable<CARenderCacheModel>
        get() = cache.values

    operator fun get(key: String): CARenderCacheModel? = cache[key]

    operator fun set(key: String, model: CARenderCacheModel) {
        cache[key] = model
    }

    fun remove(key: String) {
        cache.remove(key)
    }
}
