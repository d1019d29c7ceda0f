/*
 * Holds the container's resource items and an optional cache item. It decides by scheme and mime
 * type whether a resource may be cached, and caching counts as on only when a cache item is given.
 */
package com.didi.onehybrid.business.setting

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.business.function.FunctionItem

/**
 * 容器的能力设置：拦截资源的能力项、离线缓存项，以及哪些 url / mime 类型可以缓存
 */
class FusionSettingSupervisor(
        private val functionItems: List<FunctionItem> = emptyList(),
        private val cacheFunctionItem: FunctionItem? = null
) {
    private val cacheableMimes = setOf("application/javascript", "text/javascript", "text/css", "image/png",
            "image/jpeg", "image/gif", "image/webp", "image/svg+xml", "font/woff", "font/woff2", "font/ttf")

    fun getFunctionItems(): List<FunctionItem> = functionItems

    fun isCacheEnabled(): Boolean = cacheFunctionItem != null

    fun getCacheFunctionItem(): FunctionItem? = cacheFunctionItem

    fun isCacheable(view: IWebView?, url: String?): Boolean {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"))
    }

    /**
     * Exact match only: text/html, application/json and "text/css; charset=utf-8" are all
     * rejected.
     */
    fun isMimeCacheable(mime: String): Boolean = mime in cacheableMimes
}
