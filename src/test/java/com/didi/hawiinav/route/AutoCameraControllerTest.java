/*
 * Checks that the camera controller places the map center on the first position immediately. For a
 * later position it moves through the route's shape points as tasks on the main looper and reports
 * each index to the listener on the way. The same LatLng instances are compared with assertSame,
 * so the center is the object that was passed in, not a copy.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.hawiinav.core.model.NavRoute;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoCameraControllerTest {

    @Test
    public void cameraJumpsFirstThenGlidesAlongTheRouteNodesToTheCar() {
        MapController map = new MapController();
        final List<Integer> indexes = new ArrayList<>();
        AutoCameraController camera = new AutoCameraController(map, new CameraIndexListener() {
            @Override
            public void onIndexChanged(int index, LatLng center) {
                indexes.add(index);
            }
        });
        NavRoute route = new NavRoute();
        for (int i = 0; i < 4; i++) {
            // Four shape points 1000 micro-degrees apart northward, from 39.900 to 39.903; the car
            // at 39.9021 lies past point 2.
            route.pathPoints.add(new GeoPoint(39900000 + i * 1000, 116400000));
        }
        camera.setRoute(route);

        LatLng start = new LatLng(39.9, 116.4);
        // The first update moves the center at once, without animation.
        camera.update(0, start, 0f, false);
        assertSame(start, map.getCenter());

        LatLng car = new LatLng(39.9021, 116.4);
        camera.update(2, car, 0f, false);
        // This update only schedules the glide, so the center stays at start until the looper
        // runs.
        assertSame(start, map.getCenter());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertSame(car, map.getCenter());
        assertEquals(Integer.valueOf(2), indexes.get(indexes.size() - 1));
        // The last index reported is 2, where the car is, and the third report is index 1, so
        // intermediate shape points are reported along the way.
        assertEquals(Integer.valueOf(1), indexes.get(2));
    }
}
