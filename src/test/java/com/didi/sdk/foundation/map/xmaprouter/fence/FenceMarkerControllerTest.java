/*
 * Checks that the fence marker controller turns fence data into map polygons with markers and can
 * find the fence that contains a point. A helper builds each fence with a square boundary, a
 * marker position, normal and selected styles, and a text view as anchor. After showFenceMarkers
 * the main looper is idled before any check. The test then looks up points inside and outside the
 * fences. Finally it removes everything and checks that the polygons are gone from the map and
 * from lookups.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.sdk.foundation.map.xmaprouter.data.FenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FenceMarkerControllerTest {

    private static FenceData fence(String id, String geoData, LatLng markerAt) {
        FenceData fence = new FenceData();
        fence.fenceInfo = new FenceData.FenceInfo();
        fence.fenceInfo.fenceId = id;
        // geoData lists vertices as longitude,latitude pairs joined by '#', the reverse of
        // LatLng's latitude-first order; the east square spans longitude 116.40 to 116.42 and
        // latitude 39.90 to 39.92.
        fence.fenceInfo.geoData = geoData;
        fence.markerInfo = new FenceData.MarkerInfo();
        fence.markerInfo.position = markerAt;
        fence.fenceStyle = new FenceData.FenceStyle();
        // Colors are hex strings with an optional alpha byte; later the fill color is compared
        // with Color.parseColor of the same string.
        fence.fenceStyle.fillColor = "#3300FF00";
        fence.fenceStyle.strokeColor = "#00FF00";
        fence.fenceStyle.strokeWidth = 2;
        fence.fenceStyle.selectedFillColor = "#55FF0000";
        fence.fenceStyle.selectedStrokeColor = "#FF0000";
        fence.fenceStyle.selectedStrokeWidth = 4;
        TextView anchor = new TextView(RuntimeEnvironment.getApplication());
        anchor.setText(id);
        fence.anchorView = anchor;
        return fence;
    }

    @Test
    public void fencesAreDrawnAsPolygonsWithMarkersAndFoundByPoint() {
        Application context = RuntimeEnvironment.getApplication();
        DidiMap map = new DidiMap();
        FenceMarkerController controller = new FenceMarkerController(context, () -> map);

        controller.showFenceMarkers(Arrays.asList(
                fence("east", "116.40,39.90#116.42,39.90#116.42,39.92#116.40,39.92", new LatLng(39.91, 116.41)),
                fence("west", "116.30,39.90#116.32,39.90#116.32,39.92#116.30,39.92", new LatLng(39.91, 116.31))),
                item -> { });
        // Idling the main looper runs anything showFenceMarkers queued there before the assertions
        // read the result.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.hasFences());
        // 39.905, 116.415 lies inside the east square and outside the west one, which spans
        // longitude 116.30 to 116.32.
        FenceMarkerController.FenceItem east = controller.findFenceItem(new LatLng(39.905, 116.415));
        assertNotNull(east);
        assertEquals("east", east.getFenceId());
        assertEquals(4, east.getPolygon().getPoints().size());
        assertEquals(Color.parseColor("#3300FF00"), east.getPolygon().getFillColor());
        assertNotNull(east.getMarker());
        // Latitude 39.95 is north of both squares' 39.92 edge, so no fence contains the point and
        // the lookup returns null.
        assertNull(controller.findFenceItem(new LatLng(39.95, 116.50)));

        controller.removeAllFences();
        assertTrue(east.getPolygon().isRemoved());
        // The same inside point now finds nothing, so removeAllFences clears the lookup data as
        // well as the map shapes.
        assertNull(controller.findFenceItem(new LatLng(39.905, 116.415)));
    }
}
