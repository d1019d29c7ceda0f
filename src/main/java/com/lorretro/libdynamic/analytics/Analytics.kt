/*
 * Passes events, plain or sampled, to DynamicTracker's delegate; with no delegate set, calls are
 * dropped without error.
 */
package com.lorretro.libdynamic.analytics

import com.lorretro.libdynamic.track.DynamicTracker

/** 动态化埋点：交给接入方的埋点代理 */
object Analytics {

    fun track(eventId: String, params: MutableMap<String, Any?>) {
        DynamicTracker.trackerDelegate?.trackEvent(eventId, params)
    }

    fun sample(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        DynamicTracker.trackerDelegate?.trackSampleEvent(eventId, params, sampleRate)
    }
}
