package com.didichuxing.tracklib;

/** What the host app tells the track library about itself. */
public interface ITrackerContext {
    AppSource getAppSource();
}
