/*
 * Holds the cache settings: the disk cache path, the memory count, disk size and disk age limits,
 * and optional memory and disk cache implementation classes. Any limit not passed in is read from
 * the "casper_sdk_config" SDK config group. maxDiskAge turns days into milliseconds, so the
 * default 30 becomes 30*24*60*60*1000 = 2,592,000,000 ms. The ignoreCache switch is read again on
 * every access, so a change applies without rebuilding the config.
 */
package com.didi.casper.core.config

import com.didi.casper.core.base.protocol.CASdkConfig
import com.didi.casper.core.base.util.CAEnvUtil
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.SharedPrefsUtil

/**
 * Casper 缓存配置
 *
 */
class CACasperCacheConfig(

    val diskCachePath: String,

    val maxMemoryCount: Int = CASdkConfig.getConfig(
        "casper_sdk_config",
        "cache_max_memory_cost",
        200
    ),

    val maxDiskSize: Int = CASdkConfig.getConfig(
        "casper_sdk_config",
        "cache_max_disk_size",
        200
    ),

    val maxDiskAge: Long = CASdkConfig.getConfig(
        "casper_sdk_config",
        "cache_disk_age",
        30
    ) * 24 * 60 * 60 * 1000L,

    val memoryCacheClass: Class<out CALoaderMemoryCacheProtocol>? = null,

    val diskCacheClass: Class<out CALoaderDiskCacheProtocol>? = null

) {

    /**
     * 是否忽略缓存
     *  调试环境读取本地开关，否则读取 SDK 配置；设置只写入本地开关
     */
    var ignoreCache: Boolean
        get() = when {
            // In a debug environment only the local shared-preferences key counts, and the SDK
            // config value is not consulted.
            CAEnvUtil.isDebugEnv(CAEnvUtil.appEnv()) ->
                SharedPrefsUtil.instance
                    .getBoolean("ca_debug_ignore_cache", false)

            else -> CASdkConfig.getConfig(
                "casper_sdk_config",
                "cache_ignore_cache",
                false
            )
        }
        set(value) {
            // Only the local key is written, so outside a debug environment setting this does not
            // change what the getter returns.
            SharedPrefsUtil.instance
                .putBoolean("ca_debug_ignore_cache", value)
        }

    /** 忽略缓存的开关是否打开 */
    val isEnabled: Boolean
        get() = ignoreCache

}
