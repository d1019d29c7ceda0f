package com.didi.onehybrid.business.function.cache.resource

import com.didi.onehybrid.api.wrapper.IWebResourceRequest

/**
 * 在资源拦截链中传递的请求，缓存以它的 url 为 key
 */
class CacheWebResourceRequest(request: IWebResourceRequest) : IWebResourceRequest by request {
    val cacheKey: String
        get() = url?.toString() ?: ""
}
