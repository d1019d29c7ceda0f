/*
 * Checks that a route keeps its colour style and creates a native route from it when added to the
 * engine. It also checks that later width changes reach that native object and that removal
 * deletes it.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.Texture;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Test
    public void routeIsCreatedWithItsStyleAndFollowsChangesUntilRemoved() {
        MapRenderer renderer = new MapRenderer();
        MapContext context = new MapContext(RuntimeEnvironment.getApplication(), renderer);
        Route.Options options = new Route.Options();
        options.setPoints(new LatLng[]{new LatLng(39.9, 116.4), new LatLng(39.91, 116.4), new LatLng(39.92, 116.41)});
        options.setWidth(8f);
        // setStyle takes colour indexes, then colours, then the texture, as the getters below
        // show.
        options.setStyle(new int[]{0, 1, 2}, new int[]{1, 3}, new Texture("traffic"));
        Route route = new Route(context, options);
        assertArrayEquals(new int[]{1, 3}, route.getColors());
        assertArrayEquals(new int[]{0, 1, 2}, route.getColorIndexes());

        context.getEngine().addElement(route);
        // This reference is kept: the width assertion later reads the same map, so updates are
        // applied to it in place.
        Map<String, Object> nativeRoute = renderer.get(1);
        assertEquals("route", nativeRoute.get("kind"));
        assertEquals("traffic", nativeRoute.get("texture"));
        assertArrayEquals(new int[]{1, 3}, (int[]) nativeRoute.get("colors"));

        route.setWidth(12f);
        assertEquals(12f, nativeRoute.get("width"));

        // Removal deletes record 1.
        context.getEngine().removeElement(route);
        assertNull(renderer.get(1));
    }
}
