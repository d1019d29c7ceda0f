/*
 * Checks two marker behaviours. A reversed marker stores and renders the mirror of the angle it is
 * given. A marker without an icon has a zero-size screen rectangle.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import static org.junit.Assert.assertEquals;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkerTest {

    @Test
    public void reversedMarkerTurnsTheOtherWay() {
        MapRenderer renderer = new MapRenderer();
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), renderer);
        Marker.Builder builder = new Marker.Builder();
        // The arguments are longitude then latitude, as the latitude assertion of 39.9 below
        // shows.
        builder.setPosition(116.4, 39.9);
        builder.setReversed(true);
        Marker marker = new Marker(mapContext, builder);
        mapContext.getEngine().addElement(marker);

        marker.setAngle(30f);

        // Reversing turns 30° into 360 − 30 = 330°, both in the getter and in the native record.
        assertEquals(330f, marker.getAngle(), 0f);
        assertEquals(330f, renderer.get(1).get("angle"));
        assertEquals(39.9, marker.getPosition().latitude, 0);
    }

    @Test
    public void aMarkerWithoutAnIconHasAnEmptyScreenRectAtItsPosition() {
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), new MapRenderer());
        Marker.Builder builder = new Marker.Builder();
        builder.setPosition(116.4, 39.9);
        Marker marker = new Marker(mapContext, builder);

        // This marker was never added to the engine; the rectangle comes from its builder state
        // alone.
        android.graphics.RectF rect = marker.getScreenRect(1f);

        assertEquals(0f, rect.width(), 0f);
        assertEquals(0f, rect.height(), 0f);
    }
}
