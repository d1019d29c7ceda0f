/* Stand-in for the analytics host's own track config: the host supplies none, so the app builds its config. */
package com.didi.sdk.business.api;

import android.app.Application;

public class TrackConfigService {

    private static final TrackConfigService INSTANCE = new TrackConfigService();

    public static TrackConfigService getInstance() {
        return INSTANCE;
    }

    public TrackConfig getTrackConfig(Application app) {
        return null;
    }
}
