package com.didi.casper.core.loader.protocol

import com.didi.casper.core.config.CACasperCacheConfig

/**
 * Keys and values are plain strings. get returns null when nothing is cached for the key, so
 * callers must handle a miss.
 */
interface CALoaderMemoryCacheProtocol {

    /**
     * CACasperCacheConfig 对象
     */
    var config: CACasperCacheConfig

    /**
     * 从内存缓存中获取指定 key 的内容
     */
    fun get(key: String): String?

    /**
     * 从内存中删除指定的 key 的缓存
     * @param key 文件标识符（或唯一Key）
     */
    fun remove(key: String)

    /**
     * 将内容保存到内存
     * @param key 文件标识符（或唯一Key）
     * @param value 要保存的内容
     */
    fun save(key: String, value: String)

    /**
     * 获取内存中缓存文件的数量
     * @return 缓存文件数量
     */
    fun size(): Int

    /**
     * 清空内存中所有的缓存
     */
    fun clear()
}
