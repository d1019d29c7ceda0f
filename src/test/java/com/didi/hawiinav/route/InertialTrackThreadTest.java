/*
 * Checks that the inertial track thread, once constructed and with no further call, estimates
 * positions along the route given by its data source at the source's speed. It delivers each
 * estimated point to the callback from its own thread, and the test keeps the first point and
 * waits for it on a latch.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.location.LocationPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InertialTrackThreadTest {

    @Test
    public void positionIsDeadReckonedAlongTheRouteAtTheLastSpeed() throws Exception {
        // two route points about 111 m apart (0.001 degree of latitude), driven at 20 m/s
        final GeoPoint[] route = {new GeoPoint(39900000, 116400000), new GeoPoint(39901000, 116400000)};
        // A one-element array and a latch let the lambda, which runs on the thread, hand its first
        // point back to the test thread, which waits up to 5 s.
        final LocationPoint[] first = new LocationPoint[1];
        final CountDownLatch delivered = new CountDownLatch(1);
        InertialTrackThread thread = new InertialTrackThread(new InertialTrackThread.DataSource() {
            @Override
            public int getStartIndex() {
                return 0;
            }

            @Override
            public GeoPoint getPoint(int index) {
                // Returns null past the last point, which marks the end of the route.
                return index < route.length ? route[index] : null;
            }

            @Override
            public GeoPoint getCurrentPoint() {
                return route[0];
            }

            @Override
            public long getStartTime() {
                // Each call returns the current time as the start time.
                return System.currentTimeMillis();
            }

            @Override
            public int getSpeed() {
                return 20;
            }
        }, point -> {
            if (first[0] == null) {
                first[0] = point;
                delivered.countDown();
            }
        });

        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        // The thread is destroyed before the assertions so it delivers no more points.
        thread.destroy();
        // 111 m at 20 m/s gives 5 steps: the first one is a fifth of the way
        assertEquals(2, first[0].type);
        assertEquals(20f, first[0].speed, 0f);
        // A fifth of the 0.001 degrees past 39.9 gives 39.9002. The bearing is 0 because the two
        // points differ only in latitude, so the route runs due north.
        assertEquals(39.9002, first[0].latitude, 1e-6);
        assertEquals(0f, first[0].bearing, 0.5f);
    }
}
