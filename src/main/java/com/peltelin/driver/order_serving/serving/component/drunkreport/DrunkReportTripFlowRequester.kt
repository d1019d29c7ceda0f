/*
 * Sends the drunk-report calls of a trip: requestReportInfo fetches the question for an order, and
 * report posts the chosen answer with its question id and answer type. Both only put path and
 * parameters on a new builder. send then adds the host URL and the POST method and hands the
 * request to NetRequestManager in a task given to ThreadUtils.executeAsync, and the callback
 * receives the result.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** Server calls of the drunk-passenger report during the trip. */
internal object DrunkReportTripFlowRequester {

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        send(NetRequest.Builder().path("dGetDrunkReportInfo").param("order_id", orderId), callback)
    }

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        send(
            NetRequest.Builder().path("dDrunkReport").param("order_id", orderId)
                .param("question_id", questionId).param("answer_type", answerType),
            callback
        )
    }

    private fun <T> send(builder: NetRequest.Builder, callback: NetRequestCallback<T>) {
        ThreadUtils.executeAsync {
            // The host URL is read when the task runs, not when the caller built the request.
            NetRequestManager.getInstance().send(
                builder.baseUrl(RequestEnvService.getInstance().hostUrl).method(NetRequestType.POST).build(),
                callback
            )
        }
    }
}
