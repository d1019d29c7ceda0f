package com.peltelin.driver.order_serving

import com.peltelin.driver.util.TrackUtil

class OrderServingTracker {
    companion object {
        /** The serial-order "end off" button was shown for the order. */
        @JvmStatic
        fun trackEndOffButtonShow(oid: String?) {
            TrackUtil.trackShow("serving_end_off_button", mapOf("oid" to oid))
        }
    }
}
