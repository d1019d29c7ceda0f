package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.TrackService
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * Forwards dynamic-library events to the app's TrackService as received, null params included.
 */
class TrackDelegate : DynamicTracker.TrackerDelegate {

    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        TrackService.getInstance().trackEvent(name, params)
    }

    // The requested sample rate is ignored; events are always tracked at rate 1.
    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        TrackService.getInstance().trackSampleEvent(eventId, params, 1f)
    }

}
