package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * The state detection page's requests: the detection itself and the selector orders shown under it.
 */
internal class StateDetectNet {

    /** Asks the server to detect the driver's listening state; the result comes by push. */
    fun fetchStateDetect(callback: NetRequestCallback<BaseNetResponse>?) =
        StateDetectRemoteBiz().doOrderListeningStateCheckRequest(callback)

    suspend fun fetchSelectorOrderList(): StateDetectSelectorOrderListResponse =
        StateDetectRemoteBiz().requestCyborgOrder()
}
