/*
 * Posts an order id to the "dDrunkReminder" path on the current environment's host and passes the
 * response, typed as DrunkWakeInfo, to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils

class DrunkWakeBiz {
    companion object {
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            // The request is built and sent inside a background task, so this method returns at
            // once and its only output comes through the callback.
            ThreadUtils.executeAsync {
                NetRequestManager.getInstance().send(
                    NetRequest.Builder()
                        .baseUrl(RequestEnvService.getInstance().hostUrl)
                        .path("dDrunkReminder")
                        .method(NetRequestType.POST)
                        .param("order_id", orderId)
                        .build(),
                    callback
                )
            }
        }
    }
}
