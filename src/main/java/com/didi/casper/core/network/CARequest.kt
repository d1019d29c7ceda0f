/*
 * A request that holds only a url; the OkHttp request built from it is a plain GET with no headers
 * added.
 */
package com.didi.casper.core.network

import com.didi.sdk.foundation.net.NetManager
import okhttp3.Request

class CARequest {
    var url: String = ""
}

/** CARequest -> OkHttp Request（主机按网络层的设置映射） */
fun CARequest.toOkHttpRequest(): Request = Request.Builder().url(NetManager.resolveUrl(url)).build()
