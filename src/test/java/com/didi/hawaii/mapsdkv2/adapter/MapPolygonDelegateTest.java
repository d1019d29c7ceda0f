/*
 * Checks that a polygon is drawn as two native objects, a fill and a border, and that restyling
 * and clearing reach them. The renderer records native objects by id. The assertions read record 1
 * as the fill and record 2 as the border, in the order the delegate creates them. The element map
 * shared with the delegate is keyed by the returned polygon's id.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.map.alpha.maps.internal.PolygonControl;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.PolygonOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapPolygonDelegateTest {

    @Test
    public void polygonIsDrawnAsFillAndClosedBorderRestyledAndCleared() {
        MapRenderer renderer = new MapRenderer();
        MapContext context = new MapContext(RuntimeEnvironment.getApplication(), renderer);
        Map<String, Pair<?, Element>> elements = new HashMap<>();
        MapPolygonDelegate delegate = new MapPolygonDelegate(context.getEngine(), elements);

        Polygon polygon = delegate.addPolygon(new PolygonOptions()
                .addAll(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.4), new LatLng(39.91, 116.41)))
                .fillColor(Color.RED).strokeColor(Color.BLUE).strokeWidth(4f), new PolygonControl());
        assertNotNull(elements.get(polygon.getId()));
        assertEquals(Color.RED, renderer.get(1).get("color"));
        // Three points in give four on the border: a closed ring, one point more than the three
        // given.
        assertEquals(4, ((LatLng[]) renderer.get(2).get("points")).length);

        delegate.polygon_setStrokeColor(polygon.getId(), Color.GREEN);
        // The stroke colour lands on the border record, 2, not on the fill.
        assertEquals(Color.GREEN, renderer.get(2).get("color"));
        delegate.clearPolygons();
        assertTrue(elements.isEmpty());
        // Clearing empties the element map and removes the native fill.
        assertNull(renderer.get(1));
    }
}
