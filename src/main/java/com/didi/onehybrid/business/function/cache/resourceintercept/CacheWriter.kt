/*
 * Fetching step at the end of the chain. It lets any later item answer first; otherwise it
 * downloads the resource synchronously with the shared OkHttp client and wraps it. Every fetched
 * body is returned, but only a 200 answer is stored in the cache.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.util.MimeTypeUtils
import com.didi.onehybrid.util.log.FusionLog
import com.didi.sdk.foundation.net.NetManager
import okhttp3.Request

/**
 * 链尾：后面无人拦截时从网络加载资源，成功（200）则写入内存缓存
 */
class CacheWriter : FunctionItem() {
    private val TAG = "CacheWriter"

    override fun intercept(chain: ResourceInterceptorChain): IWebResourceResponse? {
        // A non-null answer from a later item wins and skips the download; past the last item,
        // proceed gives null.
        chain.proceed(chain.request)?.let { return it }
        val key = chain.request.cacheKey
        val request = Request.Builder().url(NetManager.resolveUrl(key)).get().build()
        NetManager.getInstance().client.newCall(request).execute().use { response ->
            val body = response.body?.bytes() ?: return null
            val resource = CacheWebResource(response.code, MimeTypeUtils.getMimeType(key) ?: "", body)
            // Answers such as a 404 still reach the caller but never enter the cache, so the next
            // request fetches them again.
            if (response.code == 200) {
                ActiveLruCacheManager.put(key, resource)
                FusionLog.d(TAG, "resource cached, url is $key")
            }
            return resource
        }
    }
}
