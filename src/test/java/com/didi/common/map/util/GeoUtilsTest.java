/*
 * Checks the point-in-polygon helper against a square fence, using a flat fake projection. The
 * projection maps a point to screen x = longitude × 1000 and y = −latitude × 1000. The fence
 * spanning latitude 39.90–40.00 and longitude 116.30–116.40 therefore becomes the square x 116300
 * to 116400, y −40000 to −39900.
 */
package com.didi.common.map.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.internal.ProjectionDelegate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polygon;
import com.didi.common.map.model.VisibleRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeoUtilsTest {

    /** Screen x grows with longitude, screen y grows southwards. */
    private final ProjectionDelegate flatProjection = new ProjectionDelegate() {
        @Override
        public PointF toScreenLocation(LatLng latLng) {
            // Latitude is negated so that north is up: 40.00 maps to y −40000, above 39.90 at
            // −39900.
            return new PointF((float) (latLng.longitude * 1000), (float) (-latLng.latitude * 1000));
        }

        @Override
        public LatLng fromScreenLocation(PointF point) {
            // Only toScreenLocation gives a real mapping; this method and the others return null
            // or 1.
            return null;
        }

        @Override
        public double metersPerPixel(double level) {
            return 1;
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            return null;
        }
    };

    @Test
    public void pointInsideTheFenceIsContainedAndOutsideIsNot() {
        Map map = new Map(MapVendor.DIDI, flatProjection);
        Polygon fence = new Polygon(Arrays.asList(
                new LatLng(39.90, 116.30), new LatLng(39.90, 116.40),
                new LatLng(40.00, 116.40), new LatLng(40.00, 116.30)));

        // (39.95, 116.35) maps to (116350, −39950), which is inside the square.
        assertTrue(GeoUtils.contains(map, fence, new LatLng(39.95, 116.35)));
        // Longitude 116.45 maps to x 116450, past the right edge at 116400.
        assertFalse(GeoUtils.contains(map, fence, new LatLng(39.95, 116.45)));
        // The cast selects the Polygon overload; a null fence yields false.
        assertFalse(GeoUtils.contains(map, (Polygon) null, new LatLng(39.95, 116.35)));
    }
}
