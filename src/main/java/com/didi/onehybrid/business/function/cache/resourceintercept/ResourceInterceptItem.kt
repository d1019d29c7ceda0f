/*
 * Intercepts WebView GET requests by building a fresh chain of function items and running it from
 * index 0 over a wrapped copy of the request. The chain holds the supervisor's items, then its
 * cache item when caching is enabled, then a hit reporter and a cache writer when both the page
 * and the URL's MIME type are cacheable. A chain result is recorded in the runtime info and
 * returned. In every other case the superclass answers: a null result, a non-GET method, a null
 * request or any thrown error.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.function.cache.resource.CacheWebResourceRequest
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.MimeTypeUtils

/**
 * desc   : 资源拦截能力。
 *          1 责任链模式，每个Item处理自己相关内容。 拦截从前到后，回调从后到前。
 */
class ResourceInterceptItem(
        private val settingSupervisor: FusionSettingSupervisor,
        private val fusionRuntimeInfo: FusionRuntimeInfo
) : FunctionItem() {
    private val TAG = "ResourceInterceptItem"

    override fun shouldInterceptRequest(view: IWebView?,
                                        request: IWebResourceRequest?): IWebResourceResponse?
    {
        val url = request?.url?.toString()
        // Stays empty when the URL is null or MimeTypeUtils finds no type, and that value still
        // goes to the MIME check below.
        var mimeType = ""
        // A null request gives an empty method, which fails the GET check and falls through to the
        // superclass.
        var method = request?.method ?: ""
        FusionLog.d(TAG, "shouldInterceptRequest enter ... , method is " + method + " ,url is " + url)

        if (url != null) {
            MimeTypeUtils.getMimeType(url)?.let {
                mimeType = it
            }
        }

        try {
            // Only intercept GET requests.
            if (method.equals("GET", true)) {
                // Copied into a new mutable list, so the appends below change only this request's
                // chain and not the supervisor's items.
                val intercepts = settingSupervisor.getFunctionItems().toMutableList()
                if (settingSupervisor.isCacheEnabled()) {
                    settingSupervisor.getCacheFunctionItem()?.let {
                        intercepts.add(it)
                    }
                }
                // 拦截内部Item
                if (settingSupervisor.isCacheable(view ,url) && isCanCacheables(mimeType)) {
                    // Appended after every other item, so these two come last in the chain and the
                    // reporter comes before the writer.
                    intercepts.add(CacheHitReporter())
                    intercepts.add(CacheWriter())
                }

                // proceed 之前的操作为拦截请求，之后为回调。
                request?.let { it ->
                    val proceeds = CacheWebResourceRequest(it)
                    val chain = ResourceInterceptorChain(intercepts, 0, proceeds)
                    val appendResources = chain.proceed(proceeds)
                    // A null chain result is recorded with status 4 before the request falls back
                    // to the superclass.
                    fusionRuntimeInfo.record(url, appendResources?.statusCode ?: 4)
                    return appendResources ?: super.shouldInterceptRequest(view, request)
                }

                return super.shouldInterceptRequest(view, request)
            } else {
                FusionLog.d(TAG, "can not intercept request ,because this request is not GET ... ")
                return super.shouldInterceptRequest(view, request)
            }
        } catch (e: Throwable) {
            // Any throwable from the settings or the chain is logged and swallowed, so the request
            // still reaches the superclass call after the catch.
            FusionLog.d(TAG, "intercept request error:**************************" + e.message
                    + " ")
            e.printStackTrace()
        }

        return super.shouldInterceptRequest(view, request)
    }



    /**
     * Receives the MIME type guessed from the URL; the supervisor makes the decision and this
     * method only adds a log line.
     */
    private fun isCanCacheables(mime : String) : Boolean {
        FusionLog.d(TAG, "request url mimeType is " + mime)
        return settingSupervisor.isMimeCacheable(mime)

    }
}
