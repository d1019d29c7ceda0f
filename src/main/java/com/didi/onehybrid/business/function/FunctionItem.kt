package com.didi.onehybrid.business.function

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptorChain

/**
 * 容器的一项能力。作为资源拦截链的一环时：先自己拦截，未拦截则交给链上的下一项。
 */
open class FunctionItem {

    open fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {
        return null
    }

    open fun intercept(chain: ResourceInterceptorChain): IWebResourceResponse? {
        return shouldInterceptRequest(null, chain.request) ?: chain.proceed(chain.request)
    }
}
