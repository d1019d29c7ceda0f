/*
 * Runs the resource items in order; each chain object holds the index of the item it will call
 * next.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.cache.resource.CacheWebResourceRequest

/**
 * 资源拦截责任链：proceed 交给第 index 项处理，链尾返回 null（交回内核自行加载）
 */
class ResourceInterceptorChain(
        private val items: List<FunctionItem>,
        private val index: Int,
        val request: CacheWebResourceRequest
) {
    fun proceed(request: CacheWebResourceRequest): IWebResourceResponse? {
        if (index >= items.size) {
            return null
        }
        // For items [hit, writer] started at index 0, hit gets a chain at 1. On a miss, hit's
        // proceed hands writer a chain at 2, and writer's proceed there returns null.
        return items[index].intercept(ResourceInterceptorChain(items, index + 1, request))
    }
}
