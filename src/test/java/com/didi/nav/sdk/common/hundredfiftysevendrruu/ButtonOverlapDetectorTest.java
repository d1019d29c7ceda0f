/*
 * Runs ButtonOverlapDetector with a fake projection and two fixed button rectangles. After resume,
 * idling the main looper for 600 ms lets it report once through onOverlap or onNoOverlap, recorded
 * as text. A route point projected inside a button counts as overlap, and points outside both
 * count as none. Pausing leaves the caller's list unchanged.
 */
package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ButtonOverlapDetectorTest {

    /**
     * Shared with the detector's callbacks, so the expected string lists every callback in order.
     */
    private final StringBuilder calls = new StringBuilder();

    private ButtonOverlapDetector detector() {
        ButtonOverlapDetector detector = new ButtonOverlapDetector() {
            @Override
            public void onOverlap() {
                calls.append("overlap;");
            }

            @Override
            public void onNoOverlap() {
                calls.append("none;");
            }
        };
        detector.setContext(RuntimeEnvironment.getApplication());
        // one screen pixel per 0.001 degree
        detector.setMap(latLng -> new Point((int) (latLng.longitude * 1000), (int) (latLng.latitude * 1000)));
        // The zoom button spans 100 to 150 on both axes, and the report button spans 300 to 350.
        detector.setZoomBtnRect(new Rect(100, 100, 150, 150));
        detector.setReportBtnRect(new Rect(300, 300, 350, 350));
        return detector;
    }

    @Test
    public void aRoutePointUnderAButtonIsAnOverlap() {
        ButtonOverlapDetector detector = detector();
        // (0.12, 0.12) projects to (120, 120), inside the zoom button. (0.5, 0.5) projects to
        // (500, 500), outside both.
        detector.setRoutePoints(new ArrayList<>(Arrays.asList(new LatLng(0.5, 0.5), new LatLng(0.12, 0.12))));
        detector.resume();
        // idleFor advances the looper clock by 600 ms and runs everything posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("overlap;", calls.toString());
    }

    @Test
    public void aRouteAwayFromTheButtonsIsNoOverlap() {
        ButtonOverlapDetector detector = detector();
        // (0.2, 0.25) projects to x 250, y 200. That lies between the two buttons, so no point is
        // covered.
        detector.setRoutePoints(new ArrayList<>(Arrays.asList(new LatLng(0.5, 0.5), new LatLng(0.2, 0.25))));
        detector.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("none;", calls.toString());
    }

    @Test
    public void pausingLeavesTheCallersRoutePointsAlone() {
        ButtonOverlapDetector detector = detector();
        ArrayList<LatLng> route = new ArrayList<>(Arrays.asList(new LatLng(0.5, 0.5), new LatLng(0.12, 0.12)));
        detector.setRoutePoints(route);

        detector.pause();

        // Size 2 shows that pause neither cleared nor trimmed the list it was given.
        assertEquals(2, route.size());
    }
}
