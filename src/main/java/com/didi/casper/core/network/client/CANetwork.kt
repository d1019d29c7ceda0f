/*
 * Download entry point used by card fetches. A registered HTTP handler takes precedence over the
 * built-in casperDownloadJS. Failures are logged through CasperTracker and come back as a response
 * whose data is null, so callers check data rather than catch.
 */
package com.didi.casper.core.network.client

import com.didi.casper.core.base.protocol.CasperTracker
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.protocol.CACasperHttpHandlerProtocol
import com.didi.casper.core.network.protocol.casperDownloadJS

/**
 * Casper 下载：业务注册了 [CACasperHttpHandlerProtocol] 就交给它，否则用内置的 OkHttp 下载
 */
object CANetwork {

    /** 下载失败时返回 data 为空的结果 */
    suspend fun download(url: String): CAResponse {
        val handler = CACasperSDKEngine.handlerForProtocol(CACasperHttpHandlerProtocol::class.java) as? CACasperHttpHandlerProtocol
        // A registered handler whose request returns null also falls back to the built-in
        // download.
        val result = handler?.request(CARequest().also { it.url = url }) ?: casperDownloadJS(url)
        return result.getOrElse {
            CasperTracker.logError(it)
            CAResponse()
        }
    }
}
