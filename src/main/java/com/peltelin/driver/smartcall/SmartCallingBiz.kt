/*
 * Reports a call's status to the server. uploadCallStatus builds a request to the
 * dUploadCallStatus path on the current base URL, with oid, phone_id, phone_type and status as
 * parameters, and sends it with the given callback.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * @description 智能外呼
 */
class SmartCallingBiz {

    companion object {
        /**
         * 上传外呼状态
         */
        @JvmStatic
        fun uploadCallStatus(phoneId: String?, phoneType: Int?, status: Int?, oid: String?, callback: NetRequestCallback<BaseNetResponse>?) {
            // Building and sending run on a background thread, so the method returns before the
            // request goes out.
            ThreadUtils.Background.execute(Runnable {
                val netReq = NetRequest.Builder()
                    .baseUrl(RequestEnvService.getInstance().baseUrl)
                    .path("dUploadCallStatus")
                    .param("oid", oid)
                    .param("phone_id", phoneId)
                    .param("phone_type", phoneType)
                    .param("status", status)
                    .build()
                NetManager.getInstance().sendRequest(netReq, callback)
            })
        }
    }
}
