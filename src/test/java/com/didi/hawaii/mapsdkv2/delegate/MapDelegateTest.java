/*
 * Checks that the map delegate filters the navigation mode it is given and hands the route
 * camera's chosen points to the renderer, where the test reads them from the renderer's first
 * entry under the "routeCamera" key.
 */
package com.didi.hawaii.mapsdkv2.delegate;

import static org.junit.Assert.assertEquals;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapDelegateTest {

    @Test
    public void navigationModeAndRouteCameraReachTheRenderer() {
        MapRenderer renderer = new MapRenderer();
        MapDelegate delegate = new MapDelegate(new MapContext(RuntimeEnvironment.getApplication(), renderer), new HashMap<>());

        delegate.setNavigationMode(2);
        assertEquals(2, delegate.getNavigationMode());
        // Mode 7 is not kept: the getter then returns 0, while mode 2 read back unchanged.
        delegate.setNavigationMode(7);
        assertEquals(0, delegate.getNavigationMode());

        List<LatLng> path = Arrays.asList(new LatLng(39.90, 116.40), new LatLng(39.91, 116.40),
                new LatLng(39.92, 116.40), new LatLng(39.93, 116.40));
        LatLng car = new LatLng(39.915, 116.4);
        // With start index 1, end index 3 and a car position, the renderer receives path points 1
        // and 2 followed by the car, so the end index is exclusive and the car is appended last.
        delegate.updateRouteCamera(true, 16f, 30f, 0.5f, 0.7f, 10f, path, 1, 3, car);
        assertEquals(Arrays.asList(path.get(1), path.get(2), car), renderer.get(0).get("routeCamera"));

        // a route point index past the path leaves the camera as it is
        delegate.updateRouteCamera(true, 16f, 30f, 0.5f, 0.7f, 10f, path, 2, 6, null);
        // The list still has the 3 entries from the call above, because end index 6 lies beyond
        // the 4-point path.
        assertEquals(3, ((List<?>) renderer.get(0).get("routeCamera")).size());
    }
}
