/*
 * A suspend function object: invoking it with a coroutine scope sends the given driver feature
 * list through a DriverFeatureNetRequest, and the response goes to the supplied callback.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.net.DriverFeatureNetRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

internal class RequestUpdateDriverFeatureCoroutine(
    private val updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
    private val callback: NetRequestCallback<BaseNetResponse>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new request object is built on every invocation, and a null updateFeature is passed
        // through unchanged.
        DriverFeatureNetRequest().sendUpdate(
            updateFeature,
            callback
        )
    }
}
