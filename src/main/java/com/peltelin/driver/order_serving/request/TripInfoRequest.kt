/*
 * getTripInfo builds a POST to dGetTripInfo on the current host URL, with oid as its only
 * parameter. It builds and sends the request on a background thread through
 * ThreadUtils.executeAsync, so the call returns at once and the outcome arrives only through the
 * callback.
 */
package com.peltelin.driver.order_serving.request

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * 行程信息：行程中的订单（含连单）
 */
class TripInfoRequest {

    fun getTripInfo(oid: String, callback: NetRequestCallback<NTripInfoResponse>) {
        ThreadUtils.executeAsync {
            NetRequestManager.getInstance().send(
                NetRequest.Builder().baseUrl(RequestEnvService.getInstance().hostUrl).path("dGetTripInfo")
                    .method(NetRequestType.POST).param("oid", oid).build(),
                callback
            )
        }
    }
}
