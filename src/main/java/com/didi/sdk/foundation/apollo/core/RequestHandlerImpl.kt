package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

/**
 * Adds the global parameters supplied by [globalParamsGetter] to every request.
 */
internal class RequestHandlerImpl(
    private val globalParamsGetter: () -> Map<String, Any?>
) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        // Called on every request; global values replace any request parameter with the same key.
        requestParams.params.putAll(globalParamsGetter())
    }
}
