/*
 * Holds the SDK's context, network config and cache config, where the cache config defaults to the
 * context's cache directory path.
 */
package com.didi.casper.core.config

import android.content.Context
import com.didi.casper.core.base.util.CasperUtils

/**
 * sdk配置类
 *
 * @param context
 * @param netConfig sdk网络配置
 * @param cacheConfig 缓存配置
 */
class CACasperConfig(
    val context: Context,
    val netConfig: CACasperNetConfig = CACasperNetConfig(),
    val cacheConfig: CACasperCacheConfig = CACasperCacheConfig(context.cacheDir.absolutePath)
) {

    init {
        // Each construction hands the application context, not the given context itself, to
        // CasperUtils.
        CasperUtils.setApplicationContext(context.applicationContext)
    }
}
