/*
 * Global slot for the host's TrackerDelegate, null until set; DynamicManager.init fills it and
 * Analytics reads it.
 */
package com.lorretro.libdynamic.track

/**
 * 埋点协议，由接入方实现 [TrackerDelegate]
 */
object DynamicTracker {

    var trackerDelegate: TrackerDelegate? = null

    interface TrackerDelegate {
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)
        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}
