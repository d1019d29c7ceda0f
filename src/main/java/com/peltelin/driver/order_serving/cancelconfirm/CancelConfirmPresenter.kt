/*
 * Presenter for the cancel-confirm fragment. It forwards cancel requests to ServingUtil and turns
 * broadcast intents into refreshes of the attached view t_. Three actions carry an order id, and
 * they refresh only when the serving order cache finds that order. The other three actions refresh
 * unconditionally.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.view.base.PresenterGroup
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.util.ServingUtil

class CancelConfirmPresenter(
    context: Context?, arguments: Bundle?
) : PresenterGroup<CancelConfirmFragment>(context, arguments) {

    fun cancelOrder(oid: String?) {
        // A null oid does nothing; the two other arguments are always passed as null.
        if (oid != null) ServingUtil.cancelOrder(oid, null as String?, null as String?)
    }

    fun handlerReceiver(intent: Intent?) {
        // A null intent or an unlisted action falls through without effect.
        when (intent?.action) {
            "action_serial_view_show" -> {
                // The safe call skips the refresh when no view is attached.
                t_?.refresh()
            }

            "action_order_canceled_by_driver" -> {
                t_.refresh()
            }

            "action_order_cancel_by_passenger" -> {
                t_.refresh()
            }

            "action_request_modify_destination" -> {
                // oid is null when the "dataModel" extra is missing or is not a
                // RequestModifyDestinationModel.
                val oid = (intent.getSerializableExtra("dataModel") as? RequestModifyDestinationModel)?.oid
                if (null != OrderServingService.getInstance().orderCache
                    .getOrder(oid)
                ) {
                    t_.refresh()
                }
            }

            "action_show_order_safety_tips" -> {
                // Unlike the other order checks, this id comes straight from the "params_oid"
                // string extra.
                val oid = intent.getStringExtra(
                    "params_oid"
                )
                if (null != OrderServingService.getInstance().orderCache
                    .getOrder(oid)
                ) {
                    t_.refresh()
                }
            }

            "action_destination_modified_by_passenger" -> {
                // oid comes from the helper's decoded result and is null when there is none.
                val oid = ModifyDestinationHelper.getResult(intent)?.oid
                if (null != OrderServingService.getInstance().orderCache
                    .getOrder(oid)
                ) {
                    t_.refresh()
                }
            }
        }
    }
}
