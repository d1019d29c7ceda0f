/*
 * Static front door that forwards track events to one shared EventReporter. init creates a
 * LoggerEventReporter unless the app source is DIDI_DESIGNATED_DRIVER. In that case reporter stays
 * null and every event is dropped unless other code assigns it. Each forwarding method checks
 * ReportSwitch first, then calls whatever reporter is set at that moment. Events sent before init
 * are dropped.
 */
package com.didichuxing.tracklib.component.report;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.ReportSwitch;

public class TrackReporter {

    /**
     * Category names; this class does not read them itself.
     */
    public static String OTHER = "other";
    public static String NETWORK = "network";
    public static String INTERFACE = "interface";
    public static String DISTRACTION = "distraction";
    public static String RISK = "risk";
    public static String JOLT = "jolt";
    public static String HEART_BEAT = "heartBeat";
    public static String APOLLO = "Apollo";

    /**
     * Public and mutable, so other code can install its own sink; init never replaces a non-null
     * value.
     */
    public static EventReporter reporter;

    /**
     * A null context is ignored, and once reporter is set, further calls change nothing.
     */
    public static void init(ITrackerContext context) {
        if (context == null) {
            return;
        }
        if (reporter == null) {
            if (context.getAppSource() != AppSource.DIDI_DESIGNATED_DRIVER) {
                reporter = new LoggerEventReporter();
            }
        }
    }

    public static void other(String msg) {
        if (ReportSwitch.isEnabled()) {
            // The field is read once into a local, so the null check and the call use the same
            // instance even if the field is reassigned in between.
            EventReporter current = reporter;
            if (current != null) {
                current.other(msg);
            }
        }
    }

    public static void network(String msg) {
        if (ReportSwitch.isEnabled()) {
            EventReporter current = reporter;
            if (current != null) {
                current.network(msg);
            }
        }
    }

    public static void interfaceEvent(String msg) {
        if (ReportSwitch.isEnabled()) {
            EventReporter current = reporter;
            if (current != null) {
                current.interfaceEvent(msg);
            }
        }
    }

    public static void distraction(String msg) {
        if (ReportSwitch.isEnabled()) {
            EventReporter current = reporter;
            if (current != null) {
                current.distraction(msg);
            }
        }
    }

    public static void risk(String msg) {
        if (ReportSwitch.isEnabled()) {
            EventReporter current = reporter;
            if (current != null) {
                current.risk(msg);
            }
        }
    }

    /**
     * Arguments are passed by position to EventReporter.jolt(location, dist, angle).
     */
    public static void jolt(String location, String type, String values) {
        if (ReportSwitch.isEnabled()) {
            EventReporter current = reporter;
            if (current != null) {
                current.jolt(location, type, values);
            }
        }
    }

}
