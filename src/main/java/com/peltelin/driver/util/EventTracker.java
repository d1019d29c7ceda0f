/*
 * Sends show and click events with no parameters, so TrackUtil adds only its action field to each
 * event.
 */
package com.peltelin.driver.util;

/** Tracking of the serial-order (next passenger) bar. */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackSerialViewShow() {
        TrackUtil.trackShow("serving_serial_view", null);
    }

    public static void trackSubTravelDetailClick() {
        TrackUtil.trackClick("serving_sub_travel_detail", null);
    }
}
