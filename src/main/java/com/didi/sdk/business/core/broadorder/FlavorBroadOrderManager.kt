/*
 * Static helpers route a broadcast order by its kind. Serial orders depend on the current serving
 * order in OrderServingService's cache, while other orders go to the shared display or straight
 * into serving. processBroadOrderToBeShown plays a sound, then either posts the serial view action
 * with the order in a Bundle or asks BroadOrderDisplay to show it. For serial orders,
 * successToServing links the order to the current one and requests its card. Otherwise it shows
 * the accept result, tracks it, starts serving and marks the order pushed.
 */
package com.didi.sdk.business.core.broadorder

import android.os.Bundle
import com.didi.sdk.business.api.BroadOrderDisplay
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.OrderStateManager
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.track.Tracker
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo
import com.didi.sdk.foundation.tools.ActionCenter
import com.didi.sdk.foundation.tools.SoundManager

class FlavorBroadOrderManager {
    companion object {
        private const val TAG = "FlavorBroadOrderManager"
        @JvmStatic public fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        @JvmStatic public fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            SoundManager.getInstance().playSound(16)
            if (broadOrder.isSerialOrder()) {// 过桥单
                var currentServingOrder = OrderServingService.getInstance().orderCache.getCurrentOrder()
                // a serial order is only shown while the current serving order has status 4
                if (null == currentServingOrder || currentServingOrder.status != 4) {
                    // When the check fails, the popup is dismissed and no serial view action is
                    // sent.
                    BroadOrderManager.getInstance().popupManager.dismiss()
                    return
                }
                val bundle = Bundle().apply {
                    putSerializable("param_serial_broad_order", broadOrder)
                }
                ActionCenter.sendAction("action_serial_view_show", { intent -> intent.putExtras(bundle) })
            } else {
                BroadOrderDisplay.getInstance().showBroadOrder(ContextProviderService.getInstance().context)
            }
        }

        @JvmStatic public fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // A non-positive mEndOffScene counts as unset and takes the embedded order's value.
            // For example, 0 with an order value of 2 becomes 2, while 3 is kept as is. If
            // mBroadOrder is null, the field is left alone.
            if (response.mEndOffScene <= 0) {
                if (response.mBroadOrder != null) {
                    response.mEndOffScene = response.mBroadOrder.mEndOffScene
                }
            }
            // This is the same fallback, applied only when the intercept page info is null.
            if (response.mInterceptPageInfo == null) {
                if (response.mBroadOrder != null) {
                    response.mInterceptPageInfo = response.mBroadOrder.mInterceptPageInfo
                }
            }
            // The response passed in is changed in place and returned.
            return response
        }

        @JvmStatic public fun successToServing(broadOrder: BroadOrder) {
            if (broadOrder.isSerialOrder()) {// 过桥单
                var currentServingOrder = OrderServingService.getInstance().orderCache.getCurrentOrder()
                // This is the same status check used when showing, but a failure here returns
                // without dismissing the popup.
                if (null == currentServingOrder || currentServingOrder.status != 4) {
                    return
                }
                // The serial order is recorded against the current order before its card is
                // requested.
                updateSpeedSerialOrder(broadOrder.orderId())
                requestOrderCard(broadOrder)
            } else {
                BroadOrderManager.getInstance()
                        .showAcceptResult(broadOrder, R.raw.hh_broadorder_accept_succeed)
                Tracker.Orders.trackAccepted(broadOrder.mOid)

                val bundle = Bundle()
                // The bundle carries the order id, push token and the value 4 into startServing.
                val topSpeedInfo = TopSpeedInfo(broadOrder.mOid,
                        broadOrder.mPushToken,
                        4)
                bundle.putParcelable("topSpeed", topSpeedInfo)
                OrderServingService.getInstance().servingAction.startServing(broadOrder.mOid, false,
                        bundle, null)
                OrderStateManager.getInstance().markPushed(broadOrder.mOid)
            }
        }

        @JvmStatic private fun updateSpeedSerialOrder(serialOid: String) {
            // The id is read from the cache at call time, so the serial order is paired with
            // whichever order is current then.
            var currentOrderId = OrderServingService.getInstance().orderCache.getCurrentOrderId()
            OrderServingService.getInstance().orderCache.updateSerialOrder(currentOrderId,
                    serialOid)
        }

        @JvmStatic private fun requestOrderCard(order: BroadOrder) {
            // The callback is built with this order's id and card type.
            BroadOrderApi.requestOrderCard(order.orderId(),
                    4,
                    order.pushToken(),
                    OrderCardCallback(order.orderId(), order.cardType()))
        }
    }
}
