package com.didi.onehybrid.business.function.cache.resource

import com.didi.onehybrid.api.wrapper.IWebResourceResponse

/** 已加载的网页资源：可放进缓存，也可直接作为响应交给内核 */
class CacheWebResource(
        override val statusCode: Int,
        val mimeType: String,
        val data: ByteArray
) : ICacheWebResource, IWebResourceResponse
