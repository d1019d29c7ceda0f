/*
 * Forwards network requests from the dynamic layer to delegates that the host assigns at runtime.
 * casperRequest passes its arguments unchanged to casperNet and returns its response, while
 * hummerRequest hands them to hummerNet. Both delegates are shared mutable fields on a singleton,
 * so they must be set before any request; while unset, casperRequest yields null and hummerRequest
 * does nothing.
 */
package com.lorretro.libdynamic.net

import com.didi.hummer.adapter.http.HttpCallback
import com.didi.hummer.adapter.http.IHttpAdapter
import com.didichuxing.foundation.net.MimeType
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import java.lang.reflect.Type

/**
 * 代理动态化的网络请求
 */
object DynamicNet {

    interface CasperHttpDelegate {
        fun casperRequest(
            url: String,
            method: HttpMethod = HttpMethod.GET,
            queryParams: Map<String, Any?>? = null,
            params: Map<String, Any?>? = null,
            headers: Map<String, Any?>? = null,
            mimeType: MimeType? = null
        ): HttpRpcResponse?
    }

    interface HummerHttpDelegate : IHttpAdapter {

        override fun onUrlIntercept(orgUrl: String?): String? {
            return null
        }

        /**
         * The default body is empty, so an implementer that does not override it never invokes the
         * callback.
         */
        override fun <T : Any?> request(
            url: String?,
            method: String?,
            timeout: Int,
            headers: Map<String?, Any?>?,
            params: Map<String?, Any?>?,
            callback: HttpCallback<T>?,
            type: Type?
        ) {
        }
    }

    /**
     * Read on every call, so reassigning it affects the next request.
     */
    var casperNet: CasperHttpDelegate? = null

    var hummerNet: HummerHttpDelegate? = null


    internal fun casperRequest(
        url: String,
        method: HttpMethod = HttpMethod.GET,
        queryParams: Map<String, Any?>? = null,
        params: Map<String, Any?>? = null,
        headers: Map<String, Any?>? = null,
        mimeType: MimeType? = null
    ): HttpRpcResponse? {
        // Null means either that no delegate is set or that the delegate returned null; callers
        // cannot tell which.
        return casperNet?.let { net->
            return@let net.casperRequest(url, method, queryParams, params, headers, mimeType)
        }
    }

    internal fun <T> hummerRequest(
        url: String?,
        method: String?,
        timeout: Int,
        headers: Map<String?, Any?>?,
        params: Map<String?, Any?>?,
        callback: HttpCallback<T>?,
        type: Type?
    ) {
        // With hummerNet unset the callback is never called, so callers get no success or failure
        // signal.
        hummerNet?.let { net->
            net.request(url, method, timeout, headers, params, callback, type)
        }
    }
}
