/*
 * Response model of the notice shown before cancelling an order: data holds a CancelInfo whose
 * reassign_info carries a title and content about reassignment, and every level may be null.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.model

import com.didi.sdk.foundation.net.BaseNetResponse
import java.io.Serializable

/**
 * 取消订单前的提示信息（改派说明）
 */
class PreCancelInfoResponse : BaseNetResponse() {

    @JvmField
    var data: CancelInfo? = null

    class CancelInfo : Serializable {
        @JvmField
        var reassign_info: ReassignInfo? = null

        /** 取消后订单改派的说明 */
        class ReassignInfo : Serializable {
            @JvmField
            var title: String? = null

            @JvmField
            var content: String? = null
        }
    }
}
