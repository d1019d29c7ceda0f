package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 WebResourceResponse
 */
interface IWebResourceResponse {
    val statusCode: Int
}
