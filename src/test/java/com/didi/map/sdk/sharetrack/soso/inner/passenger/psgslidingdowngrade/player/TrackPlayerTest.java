/*
 * Drives a TrackPlayer tied to a bare marker. One immediate point places the car and sets its
 * heading. Two pushed points must then carry the marker to the last one, facing north. Each
 * position is checked by polling, because the marker reaches it only after the player has moved
 * it.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.player;

import static org.junit.Assert.assertEquals;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.model.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackPlayerTest {

    @Test
    public void theCarSlidesThroughThePushedPointsToTheLastOne() throws Exception {
        Marker marker = new Marker(new MarkerOptions(null));
        TrackPlayer player = new TrackPlayer(null, marker);
        player.start(new TrackSession("order-1"), null);

        // The first point has time 0. The marker must land exactly on it and take its 90 degree
        // direction.
        player.update(new TrackPoint(new LocationInfo(39.90, 116.30, 90f), true, 0), false);
        waitFor(marker, new LatLng(39.90, 116.30));
        assertEquals(90f, marker.getRotation(), 0.01f);

        // Both legs carry 1000 as their time value. The first leg runs east and the second runs
        // north, so the final rotation reflects the second leg.
        player.addPoints(Arrays.asList(
                new TrackPoint(new LocationInfo(39.90, 116.31, 0f), true, 1000),
                new TrackPoint(new LocationInfo(39.91, 116.31, 0f), true, 1000)));
        waitFor(marker, new LatLng(39.91, 116.31));
        // heading north for the last leg
        assertEquals(0f, ((marker.getRotation() % 360) + 360) % 360, 1f);
        player.stop();
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds, until the exact LatLng is reached. It
     * then asserts, so a timeout reports the last position seen.
     */
    private static void waitFor(Marker marker, LatLng expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(marker.getPosition()); i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, marker.getPosition());
    }
}
