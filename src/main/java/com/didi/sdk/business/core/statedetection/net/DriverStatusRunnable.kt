/*
 * Builds and sends a driver status check request each time it runs, passing the response to the
 * optional callback. The request sends message_notice_status as 1 when the assistant window
 * message notice is on, and 0 otherwise.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager as NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

class DriverStatusRunnable(private val callback: NetRequestCallback<BaseNetResponse>?) : Runnable {

    override fun run() {
        // The notice flag is read on every run, not when the object is built.
        val request = NetRequest.Builder()
            .baseUrl(RequestEnvService.getInstance().baseUrl)
            .method("dCheckDriverStatus")
            .param("message_notice_status", if (AssistantWindowBusinessService.getInstance().isMessageNoticeOn) 1 else 0)
            .build()
        NetClient.getInstance()
            .send(request, callback)
    }


}
