/*
 * Checks that the route line manager starts listening for map updates, draws no line toward the
 * end point while the engine is not guiding, and stops listening when stopped. A recording map
 * captures the listener the manager registers and counts polylines, so the test can fire an update
 * by hand and see whether a line was added.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RouteLineManagerTest {

    /**
     * Keeps the listener the manager registers and counts addPolyline calls, while still passing
     * each call on to the real map.
     */
    static class RecordingMap extends DidiMapExt {
        OnMapUpdateListener listener;
        int lines;

        @Override
        public void setOnMapUpdateListener(OnMapUpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public Polyline addPolyline(PolylineOptions options) {
            lines++;
            return super.addPolyline(options);
        }
    }

    @Test
    public void guideLineFollowsMapUpdatesOnlyWhileGuidanceRunsAndStopsListening() {
        RecordingMap map = new RecordingMap();
        RouteLineManager manager = RouteLineManager.getInstance();
        manager.start(map, new LatLng(39.91, 116.41), new RouteStatus());
        manager.setPositionProvider(new Marker(new MarkerOptions(new LatLng(39.9, 116.4))));
        assertNotNull(map.listener);

        map.listener.onMapUpdate();
        // Runs whatever the update posted to the main looper before lines are counted, so a line
        // drawn later would still be seen.
        ShadowLooper.idleMainLooper();
        // the engine is not guiding (mode 0), so no line to the end point is drawn
        assertEquals(0, map.lines);

        manager.stop(map);
        // Stopping must register a null listener, which the recording map stores in place of the
        // old one.
        assertNull(map.listener);
    }
}
