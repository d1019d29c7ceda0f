/*
 * Posts the driver's rating of a passenger to dPostFeedbackSatisfaction and relays the outcome to
 * the caller's NetCallback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateTag

/** Submits the driver's rating of the passenger (dPostFeedbackSatisfaction). */
class EvaluateRequest {

    /**
     * orderId may be null and is passed to param as given.
     */
    fun submit(comment: String, tags: List<EvaluateTag>, orderId: String?, state: Int, callback: NetCallback<Any?>) {
        val request = NetRequest.Builder()
            .baseUrl(RequestEnvService.getInstance().hostUrl)
            .path("dPostFeedbackSatisfaction")
            .method(NetRequestType.POST)
            .param("oid", orderId)
            .param("state", state)
            .param("content", comment)
            .param("tag_ids", tags.mapNotNull { it.tagId }.joinToString(","))
            .build()
        // The answer is parsed as NTripDetailResponse, which adds nothing to BaseNetResponse; both
        // outcomes go to the caller unchanged.
        NetManager.getInstance().send(request, object : NetCallback<NTripDetailResponse>() {
            override fun onReceiveResponse(url: String, response: NTripDetailResponse) {
                callback.onReceiveResponse(url, response)
            }

            override fun onReceiveError(url: String, response: BaseNetResponse) {
                callback.onReceiveError(url, response)
            }
        })
    }
}
