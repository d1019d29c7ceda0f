/*
 * Checks that a remote-install event raised through OmegaTracker reaches the tracker registered
 * under the same app id and carries the bundle's mandatory flag.
 */
package com.didi.mait.sdk.track;

import static org.junit.Assert.assertEquals;

import com.didi.mait.sdk.bean.BundleConfig;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OmegaTrackerTest {

    @Test
    public void remoteInstallReachesTheAppsTrackerWithMandatoryFlag() {
        final List<Map<String, Object>> seen = new ArrayList<>();
        // Only remote-install events are kept, so any other event the call might emit does not
        // change the count.
        TrackerRegistry.register("mait-app", new TrackerRegistry.Tracker() {
            @Override
            public void onEvent(String eventName, Map<String, Object> map) {
                if (OmegaTracker.EVENT_REMOTE_INSTALL.equals(eventName)) {
                    seen.add(map);
                }
            }
        });
        BundleConfig cur = new BundleConfig();
        cur.version = "2";
        cur.isMandatory = true;
        OmegaTracker.trackRemoteInstall("mait-app", "1.0", null, cur, 0, 0, 12L);
        assertEquals(1, seen.size());
        assertEquals(true, seen.get(0).get(OmegaTracker.KEY_IS_MANDATORY));
    }
}
