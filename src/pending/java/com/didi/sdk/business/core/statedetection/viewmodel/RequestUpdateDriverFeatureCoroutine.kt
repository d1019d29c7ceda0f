package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.net.DriverFeatureNetRequest
import com.didi.sdk.foundation.net.NetCallback
import kotlinx.coroutines.CoroutineScope

internal class RequestUpdateDriverFeatureCoroutine(
    private val updateFeature: List<*>,
    private val callback: NetCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DriverFeatureNetRequest().sendUpdate(
            updateFeature,
            callback
        )
    }
}
