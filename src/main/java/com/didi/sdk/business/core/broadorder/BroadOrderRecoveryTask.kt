/*
 * Restores grab-order state in two stages. First it checks the serving order cache: if that order
 * is valid and no order is currently being taken, it is shown through BroadOrderNotifier,
 * dispatched, and nothing else runs. Otherwise the task asks BroadOrderManager whether its state
 * is recoverable. It goes on only when the current activity is not on top of the ActivityStack. It
 * then either marks an expired cached order as finished or makes the cached order the manager's
 * current order.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.broadorder.config.BroadOrderSwitch
import com.didi.sdk.business.core.broadorder.notify.BroadOrderNotifier
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

internal object BroadOrderRecoveryTask : () -> Unit {


    override fun invoke() {
        val servingService = ServingService.getInstance()
        val servingOrderCache = servingService.getOrderCache()
        val servingOrder = servingOrderCache.getCurrentOrder()
        // A null, invalid or order-taking serving state falls through to the broad-order recovery
        // below instead of returning early.
        if (servingOrder != null && servingOrder.isValid && !servingService.isOrderTaking()) {
            // 缓存中有有效订单时，直接展示并分发该订单
            BroadOrderNotifier.showOrder(servingOrder.order)
            servingService.getOrderDispatcher().dispatch(servingOrder.order)
            return
        }
        val manager: BroadOrderManager = BroadOrderManager.getInstance()
        if (manager.isRecoverable) {
            // 前台恢复抢单
            if (!ActivityStack.getInstance()
                    .isActivityTop(ContextProviderService.getInstance().currentActivity as Activity?)
            ) {
                if (BroadOrderSwitch.isEnabled()) {
                    val orderCache = manager.orderCache
                    val order = orderCache.order
                    // With the switch on, an expired cached order is not restored. A
                    // BroadOrderStriveResult holding only its orderId is stored as the cache's
                    // strive result, and the task returns before the assignment below.
                    if (order.isExpired) {
                        BusinessLog.getLogger()
                            .info(
                                "BroadOrderRecovery",
                                "check broadOrder cache when enter foreground, cache is expired, post canceled"
                            )
                        manager.orderCache
                            .setStriveResult(
                                BroadOrderStriveResult(
                                    manager.getOrderCache().order.orderId
                                )
                            )
                        return
                    }
                }
                // This is reached when the switch is off or the cached order has not expired. The
                // cached order becomes the manager's current order.
                manager.order = manager.orderCache.order
            }
        }
    }


}
