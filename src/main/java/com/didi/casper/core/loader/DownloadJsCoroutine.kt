package com.didi.casper.core.loader

import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.client.CANetwork
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that downloads the JS at [url] and wraps the response in a [Result].
 */
internal class DownloadJsCoroutine(private val url: String) : suspend (CoroutineScope) -> Result<CAResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<CAResponse> {
        val response = CANetwork.download(url)
        // Always success; an exception thrown by download propagates to the caller instead of
        // becoming a failure Result.
        return Result.success(response)
    }

}
