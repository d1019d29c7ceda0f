/*
 * Checks route-line polylines end to end. A polyline with per-segment colours becomes a RouteLine
 * element, and its colours can be replaced and read back. Its bounding rectangle is computed, road
 * names are attached to its native object, and clearing removes every polyline. The manager shares
 * its element map with the test, and renderer record 1 is the first polyline's native object.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.RouteName;
import com.didi.hawaii.mapsdkv2.core.element.RouteLine;
import com.didi.map.alpha.maps.internal.PolylineControl;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapPolyline;
import com.didi.map.outer.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PolylineManagerTest {

    @Test
    public void routeLineTakesColoursRoadNamesAndBoundsAndIsClearedWithTheLines() {
        MapRenderer renderer = new MapRenderer();
        MapContext context = new MapContext(RuntimeEnvironment.getApplication(), renderer);
        Map<String, Pair<?, Element>> elements = new HashMap<>();
        PolylineManager manager = new PolylineManager(context, elements);
        PolylineOptions options = new PolylineOptions()
                .points(Arrays.asList(new LatLng(39.90, 116.40), new LatLng(39.92, 116.41), new LatLng(39.91, 116.43)))
                .colors(new int[]{1, 2}, new int[]{0, 1})
                .width(12f);

        MapPolyline route = manager.addPolyline(options, new PolylineControl());
        // A polyline given colours is stored as a RouteLine.
        assertTrue(elements.get(route.getId()).second instanceof RouteLine);
        manager.polyline_setColors(route.getId(), new int[]{0, 2}, new int[]{4, 3});
        int[][] colors = manager.polyline_getColors(route.getId());
        // polyline_getColors returns the arrays in the opposite order to polyline_setColors: the
        // second argument {4, 3} comes back first, and the first argument {0, 2} comes back
        // second.
        assertArrayEquals(new int[]{4, 3}, colors[0]);
        assertArrayEquals(new int[]{0, 2}, colors[1]);
        // Bounds are in degrees × 1,000,000: left is the smallest longitude 116.40, top the
        // largest latitude 39.92, right the largest longitude 116.43, and bottom the smallest
        // latitude 39.90. Top is therefore greater than bottom.
        assertEquals(new Rect(116400000, 39920000, 116430000, 39900000), manager.getBound(route.getId()));

        RouteSectionWithName section = new RouteSectionWithName();
        section.startNum = 0;
        // The section runs from point 0 to point 2 of the three route points.
        section.endNum = 2;
        // The road name is supplied as UTF-16LE bytes; the assertion below shows it decoded back
        // to the same string.
        section.roadName = "长安街".getBytes(StandardCharsets.UTF_16LE);
        manager.addRouteName(route.getId(), Collections.singletonList(section));
        RouteName[] names = (RouteName[]) renderer.get(1).get("routeNames");
        assertEquals("长安街", names[0].name);

        // A second, colourless polyline is added so that clearPolylines has more than one entry to
        // remove.
        manager.addPolyline(new PolylineOptions().points(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.95, 116.4))),
                new PolylineControl());
        manager.clearPolylines();
        assertTrue(elements.isEmpty());
        // Clearing also drops the route line's native object.
        assertNull(renderer.get(1));
    }
}
