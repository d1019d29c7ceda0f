/*
 * Handles the reply to an order card request for one orderId and pullType given at construction. A
 * reply with errno 0 and non-null data is sent as action_serial_view_show, with the data
 * serialized into a Bundle. A null reply, a nonzero errno, missing data or a network error instead
 * sends action_serial_received_view_show, carrying only the orderId. Every outcome is also logged.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ActionHelper
import java.io.Serializable

class OrderCardCallback(private val orderId: String, private val pullType: Int) : NetRequestCallback<NOrderCardResponse> {
    override fun onReceiveResponse(id: String?, result: NOrderCardResponse?) {
        BusinessLog.getLogger().info("FlavorBroadOrderManagerserial dOrderCard response successfully")
        if (result != null && result.errno == 0 && result.data != null) {
            val bundle = Bundle()
            // pullType is written onto the response data before serializing, so it travels inside
            // the bundled card rather than as a separate extra.
            result.data!!.mPullType = pullType
            bundle.putSerializable("param_serial_broad_order", result.data as Serializable)
            ActionHelper.sendAction("action_serial_view_show", SerialViewShowAction(bundle))
        } else {
            ActionHelper.sendAction("action_serial_received_view_show", { intent: Intent ->
                intent.putExtra("param_serial_strive_oid", orderId)
            })
            BusinessLog.getLogger().info("FlavorBroadOrderManagerserial gopick ResponseOrderCard onReceiveResponse data error------")
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse) {
        // This is the same fallback as a bad reply above: the receiver gets only the orderId under
        // param_serial_strive_oid.
        ActionHelper.sendAction("action_serial_received_view_show", { intent: Intent ->
            intent.putExtra("param_serial_strive_oid", orderId)
        })
        BusinessLog.getLogger().info("FlavorBroadOrderManagerserial dOrderCard response error")
    }

}
