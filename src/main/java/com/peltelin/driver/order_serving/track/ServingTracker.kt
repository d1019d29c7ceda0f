package com.peltelin.driver.order_serving.track

import com.peltelin.driver.util.TrackUtil

/** Tracking of the serving page. */
object ServingTracker {

    /** The drunk passenger reminder was shown for the order. */
    @JvmStatic
    fun trackDrunkWakeShow(oid: String?) {
        TrackUtil.trackShow("serving_drunk_wake", mapOf("oid" to oid))
    }

    /** The drunk passenger reminder was clicked. */
    @JvmStatic
    fun trackDrunkWakeClick(oid: String?) {
        TrackUtil.trackClick("serving_drunk_wake", mapOf("oid" to oid))
    }
}
