package com.didi.sdk.business.core.msg.api.config;

/**
 * Message-centre analytics: events go through the delegate the app configured (none by default).
 */
public final class MsgTracker {

    public interface ITrackerDelegate {
    }

    private static ITrackerDelegate delegate;

    private MsgTracker() {
    }

    public static void setDelegate(ITrackerDelegate trackerDelegate) {
        delegate = trackerDelegate;
    }
}
