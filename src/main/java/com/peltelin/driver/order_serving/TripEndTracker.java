/*
 * Static, non-instantiable wrappers that report the trip-end evaluation events through TrackUtil:
 * the input being shown, with its hint, and the cancel and submit clicks, the submit click
 * carrying the button text.
 */
package com.peltelin.driver.order_serving;

import com.peltelin.driver.util.TrackUtil;

/** Tracking of the trip-end passenger evaluation. */
public final class TripEndTracker {

    private TripEndTracker() {
    }

    public static void trackInput(String hint) {
        TrackUtil.trackShow("trip_end_evaluate_input", hint);
    }

    public static void trackCancel() {
        TrackUtil.trackClick("trip_end_evaluate_cancel", null);
    }

    public static void trackSubmit(String buttonText) {
        TrackUtil.trackClick("trip_end_evaluate_submit", buttonText);
    }
}
