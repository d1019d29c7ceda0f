/*
 * Asks the server whether the grey display style should be applied and reports the answer through
 * a GreyStyleFlagRequest callback. The request method builds a worker-thread call to the
 * getIndexGrayStyle API at the environment's base URL. It then maps each reply to exactly one of
 * the two callback methods.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val req: NetRequest = NetRequest.Builder()
            .setUrl(RequestEnvService.getInstance().baseUrl)
            .setApiName("getIndexGrayStyle")
            .setThreadType(ThreadType.WORKER)
            .build()

        NetRequestManager.getInstance().sendRequest(req, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                val data = result?.data
                // A null response or null data counts the same as a negative flag.
                if (data != null && data.isGrayStyle()) {
                    callback.onNeedApplyGreyStyle()
                } else {
                    callback.onNoNeedApplyGreyStyle()
                }
            }

            // A failed request falls back to not applying grey style, just like a negative answer.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onNoNeedApplyGreyStyle()
            }
        })
    }
}
