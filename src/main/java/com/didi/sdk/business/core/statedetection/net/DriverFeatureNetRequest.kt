package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Sends the driver features the driver changed on the state detection page.
 */
internal class DriverFeatureNetRequest {

    suspend fun sendUpdate(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>?,
    ) = StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
}
