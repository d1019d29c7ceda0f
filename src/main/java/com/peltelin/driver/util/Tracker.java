package com.peltelin.driver.util;

/** Tracks the home reward list "all" entry. */
public final class Tracker {

    private Tracker() {
    }

    public static void report() {
        TrackUtil.trackClick("home_reward_list_all", null);
    }
}
