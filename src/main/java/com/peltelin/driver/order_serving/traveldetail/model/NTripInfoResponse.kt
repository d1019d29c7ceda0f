/*
 * Gson model of trip info with two nullable parts. travel_list, through its order_list, gives each
 * order's oid and IM contact-button info, and serial_info holds the serial-order button flag and
 * its texts. Fields without SerializedName match JSON keys by their own snake_case names.
 */
package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Trip info of the serving page: the orders of the trip and the serial-order button. */
class NTripInfoResponse : BaseNetResponse() {

    @JvmField
    var travel_list: TravelList? = null

    @JvmField
    var serial_info: SerialInfo? = null

    class TravelList : Serializable {
        @JvmField
        var order_list: List<OrderInfo>? = null
    }

    class OrderInfo : IMServiceProvider.InvokeImParamsI, Serializable {
        @SerializedName("oid")
        var orderId: String? = null

        @SerializedName("im_control_info")
        var imControlInfo: IMServiceProvider.ContactBtnControlInfo? = null
    }

    class SerialInfo : Serializable {
        /**
         * Stays 0 when the JSON lacks show_button.
         */
        @JvmField
        var show_button: Int = 0

        @JvmField
        var online_text: String? = null

        @JvmField
        var offline_text: String? = null

        @JvmField
        var explain_text: String? = null
    }
}
