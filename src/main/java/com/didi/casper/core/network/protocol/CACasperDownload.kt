/*
 * Downloads a script by URL synchronously through one shared OkHttp client. A CARequest holding
 * only the URL is turned into an OkHttp request, and the reply is parsed into a CAResponse. Any
 * exception is captured in the returned Result instead of being thrown. Start, completion and
 * failure are each logged.
 */
package com.didi.casper.core.network.protocol

import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.CAResponseParser
import com.didi.casper.core.network.toOkHttpRequest

import okhttp3.OkHttpClient

/**
 * OkHttp 客户端实例
 */
internal val caCasperOkHttpClient: OkHttpClient = OkHttpClient()

/**
 * 下载资源 js
 *
 * @param url 需要下载的 url
 * @return 请求结果
 */
internal fun casperDownloadJS(url: String): Result<CAResponse> {
    val result = runCatching {
        CALogger.info("casperDownloadJS::download:: 开始下载 url: $url")
        val request = CARequest().also { it.url = url }.let { request ->
            // CARequest -> OkHttp Request
            request.toOkHttpRequest()
        }

        // execute() blocks the calling thread until the reply arrives or the call throws.
        val response = caCasperOkHttpClient.newCall(request).execute()

        // OkHttp Response -> CAResponse
        CAResponseParser.parse(response)
    }
    if (result.isSuccess) {
        result.getOrThrow().let {
            CALogger.info("casperDownloadJS::download:: 完成下载 url: $url")
        }
    }

    // This also covers exceptions from building the request and from parsing, not only network
    // errors.
    if (result.exceptionOrNull() != null) {
        CALogger.info("casperDownloadJS::download:: 下载失败 url: $url")
    }
    return result
}
