package com.didichuxing.tracklib;

/** The app the track library runs in. */
public enum AppSource {
    DIDI_DRIVER,
    DIDI_DESIGNATED_DRIVER
}
