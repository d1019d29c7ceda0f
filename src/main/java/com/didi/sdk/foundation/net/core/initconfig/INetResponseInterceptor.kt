package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

/**
 * 网络响应拦截器
 */
interface INetResponseInterceptor {

    /**
     * 拦截 HttpRpcResponse
     */
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    /**
     * 拦截 okhttp 的 Response
     */
    fun interceptNewResponse(call: Call, response: Response?): Response?
}
