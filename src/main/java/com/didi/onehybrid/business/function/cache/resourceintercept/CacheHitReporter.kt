/*
 * First item of the resource chain: it answers a request straight from the LRU cache, looked up by
 * the request's cache key. Only on a miss does it pass the same request further down the chain.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.util.log.FusionLog

/**
 * 内存缓存命中则直接返回缓存的资源并上报命中，否则交给后面的项加载
 */
class CacheHitReporter : FunctionItem() {
    private val TAG = "CacheHitReporter"

    override fun intercept(chain: ResourceInterceptorChain): IWebResourceResponse? {
        val key = chain.request.cacheKey
        // An entry that is not a CacheWebResource counts as a miss, so it is fetched again rather
        // than returned.
        val cached = ActiveLruCacheManager[key] as? CacheWebResource
        if (cached != null) {
            FusionLog.d(TAG, "cache hit, url is $key")
            return cached
        }
        FusionLog.d(TAG, "cache miss, url is $key")
        return chain.proceed(chain.request)
    }
}
