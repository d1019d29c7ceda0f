/*
 * Checks how the fence marker manager redraws recommend fences as the list it is given changes.
 * The map subclass records every polygon it adds, so the test can count draws and check each
 * polygon's removal. A first call draws two fences. A second call, with f1's description changed
 * and f2 left out, removes both old polygons and draws one new one. removeAllFences then clears
 * the last one.
 */
package com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenspsmroz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.PolygonOptions;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FenceMarkerManagerTest {

    private final List<Polygon> polygons = new ArrayList<>();
    /**
     * Overriding addPolygon keeps the real behavior and appends each polygon in draw order: index
     * 0 is f1's first polygon, 1 is f2's, and 2 is f1's redraw.
     */
    private final DidiMap map = new DidiMap() {
        @Override
        public Polygon addPolygon(PolygonOptions options) {
            Polygon polygon = super.addPolygon(options);
            polygons.add(polygon);
            return polygon;
        }
    };

    @Test
    public void changedFencesAreRedrawnAndFencesNoLongerSentAreRemoved() {
        FenceMarkerManager manager = new FenceMarkerManager(RuntimeEnvironment.getApplication(), () -> map);

        manager.addFences(Arrays.asList(fence("f1", "Airport +5", 39.90), fence("f2", "Station +3", 39.80)), null);
        assertEquals(2, polygons.size());
        assertTrue(polygons.get(0).isVisible());
        // The Z index must be exactly 70, compared with zero tolerance.
        assertEquals(70f, polygons.get(0).getZIndex(), 0f);
        // 39.905, 116.405 is inside f1, whose square spans latitude 39.90 to 39.91 and longitude
        // 116.40 to 116.41; f2 sits at latitude 39.80 to 39.81.
        FenceMarkerManager.FenceMarker hit = manager.findMarkerAt(new LatLng(39.905, 116.405));
        assertEquals("f1", hit.getFenceId());
        assertNotNull(hit.getMarker());

        // f1's reward changed and f2 is no longer sent
        manager.addFences(Arrays.asList(fence("f1", "Airport +8", 39.90)), null);
        // Three in total: one new polygon for f1's changed description, none for f2.
        assertEquals(3, polygons.size());
        // f1's old polygon is removed because its description changed, even though its boundary is
        // identical.
        assertTrue(polygons.get(0).isRemoved());
        assertTrue(polygons.get(1).isRemoved());
        assertFalse(polygons.get(2).isRemoved());
        assertEquals("Airport +8", manager.findMarkerAt(new LatLng(39.905, 116.405)).getDescription());

        manager.removeAllFences();
        assertFalse(manager.hasFences());
        assertTrue(polygons.get(2).isRemoved());
    }

    /**
     * Builds a square fence 0.01 degrees on a side, starting at the given latitude and longitude
     * 116.40, with its center point in the middle; the task uuid is derived from the id.
     */
    private static HeatInfoResult.RecommendFence fence(String id, String description, double lat) {
        HeatInfoResult.RecommendFence fence = new HeatInfoResult.RecommendFence();
        fence.fenceID = id;
        fence.taskUuid = "task-" + id;
        fence.description = description;
        fence.centerPoint = new HeatInfoResult.GeoPoint();
        fence.centerPoint.latitude = lat + 0.005;
        fence.centerPoint.longitude = 116.405;
        fence.fenceVertexList = Arrays.asList(new LatLng(lat, 116.40), new LatLng(lat, 116.41),
                new LatLng(lat + 0.01, 116.41), new LatLng(lat + 0.01, 116.40));
        return fence;
    }
}
