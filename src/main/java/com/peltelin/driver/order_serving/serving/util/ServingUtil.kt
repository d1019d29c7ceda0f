/*
 * Order operations of the serving flow. cancelOrder posts dCancelOrder; on success it clears the
 * current serving order and broadcasts the driver cancel action, and on failure it shows the error
 * as a toast.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.ActionCenter
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 服务中订单的操作
 */
object ServingUtil {

    /**
     * 司机取消订单（可带取消原因）：成功后订单离开服务中，并广播 action_order_canceled_by_driver；失败时提示
     */
    @JvmStatic
    fun cancelOrder(oid: String, reasonId: String?, reasonText: String?) {
        // Built on the caller's thread; a null reason id or reason text is passed to param as
        // given.
        val request = NetRequest.Builder().baseUrl(RequestEnvService.getInstance().hostUrl).path("dCancelOrder")
            .method(NetRequestType.POST).param("oid", oid).param("reason_id", reasonId).param("reason_text", reasonText)
            .build()
        ThreadUtils.executeAsync {
            NetRequestManager.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) {
                    // A null response or any errno other than 0 takes the error path, so the toast
                    // shows that response's errmsg, or null when there is no response.
                    if (response == null || response.errno != 0) {
                        onReceiveError(requestId, response)
                        return
                    }
                    val orderCache = OrderServingService.getInstance().orderCache
                    // The current order is cleared only when the cache still holds this oid; the
                    // broadcast is sent in both cases.
                    if (orderCache.getOrder(oid) != null) {
                        orderCache.currentOrder = null
                    }
                    // Receivers read the cancelled order id from the params_oid extra.
                    ActionCenter.sendAction("action_order_canceled_by_driver") { it.putExtra("params_oid", oid) }
                }

                override fun onReceiveError(requestId: String?, failure: BaseNetResponse?) {
                    ToastService.getInstance().showError(failure?.errmsg)
                }
            })
        }
    }
}
