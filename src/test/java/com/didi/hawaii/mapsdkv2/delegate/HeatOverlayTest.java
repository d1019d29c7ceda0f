/*
 * Checks the heat overlay from start to finish. Adding points creates a HeatLayer whose native
 * record has kind "layer", and a tile drawn at the point's position has a non-transparent pixel
 * there. New data triggers one refresh on the main looper, and removing the overlay deletes the
 * native record. The tile and pixel positions are computed in the test from the point's
 * coordinates.
 */
package com.didi.hawaii.mapsdkv2.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.layer.HeatLayer;
import com.didi.map.alpha.maps.internal.HeatOverlayControl;
import com.didi.map.common.utils.MathBaseUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.HeatOptions;
import com.didi.map.outer.model.HeatOverlayHandle;
import com.didi.map.outer.model.HeatPoint;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HeatOverlayTest {

    @Test
    public void heatOverlayRendersTileAroundItsPointsAndRefreshesOnNewData() {
        MapRenderer renderer = new MapRenderer();
        MapContext context = new MapContext(RuntimeEnvironment.getApplication(), renderer);
        Map<String, Pair<?, Element>> elements = new HashMap<>();
        HeatOverlay overlay = new HeatOverlay(context, elements);
        LatLng spot = new LatLng(39.9, 116.4);

        HeatOverlayHandle handle = overlay.addHeatOverlay(
                new HeatOptions().points(Collections.singletonList(new HeatPoint(spot, 1.0))).radius(30),
                new HeatOverlayControl());
        HeatLayer layer = (HeatLayer) elements.get(handle.getId()).second;
        assertEquals("layer", renderer.get(1).get("kind"));

        int zoom = 12;
        // GeoPoint takes microdegrees: 39.9° is 39900000 and 116.4° is 116400000, matching spot.
        DoublePoint p = MathBaseUtil.geoToPixel20(new GeoPoint(39900000, 116400000));
        double scale = MathBaseUtil.getScaleFrom20(zoom);
        double px = p.x * scale;
        // geoToPixel20 gives level-20 pixels, which are scaled down to level 12. y is flipped
        // against the world height of 256 << 12 = 1048576 pixels, so it counts from the top, as
        // tile rows do.
        double pyFromTop = (256 << zoom) - p.y * scale;
        // The tile column and row are the pixel position divided by the 256-pixel tile size.
        Bitmap tile = layer.getTile((int) (px / 256), (int) (pyFromTop / 256), zoom);
        assertNotNull(tile);
        // The remainder is the position inside that tile, where the point's heat should have drawn
        // something.
        assertTrue(Color.alpha(tile.getPixel((int) (px % 256), (int) (pyFromTop % 256))) > 0);

        overlay.updateData(handle.getId(), Collections.singletonList(new HeatPoint(spot, 2.0)));
        // The refresh is queued on the main looper and is counted only after it runs.
        ShadowLooper.idleMainLooper();
        assertEquals(1, renderer.get(1).get("refreshes"));

        overlay.remove(handle.getId());
        // Removing by id deletes the layer's native record.
        assertNull(renderer.get(1));
    }
}
