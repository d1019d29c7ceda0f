/*
 * Checks that a circle is drawn as two native objects, a fill and a border ring, and that a radius
 * change is applied as a scale. Record 1 is the fill and record 2 is the border. Changing the
 * radius from 100 to 250 sets scale 250 / 100 = 2.5 on both records instead of rebuilding them.
 * Removing the circle from the engine deletes both records.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Test
    public void circleIsDrawnAsFillAndBorderRingsThatScaleWithTheRadius() {
        MapRenderer renderer = new MapRenderer();
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), renderer);
        Circle.Options options = new Circle.Options();
        options.setCenter(new LatLng(39.9, 116.4));
        options.setRadius(100f);
        options.setFillColor(0x5500FF00);
        options.setBorderColor(0xFF0000FF);
        options.setBorderWidth(2f);
        Circle circle = new Circle(mapContext, options);

        // The native objects exist only after the element is added to the engine.
        mapContext.getEngine().addElement(circle);

        assertEquals("circle", renderer.get(1).get("kind"));
        assertEquals(0x5500FF00, renderer.get(1).get("color"));
        assertEquals("circleBorder", renderer.get(2).get("kind"));
        assertEquals(2f, renderer.get(2).get("width"));

        circle.setRadius(250f);
        // The scale is the new radius over the radius the circle was built with.
        assertEquals(2.5f, renderer.get(1).get("scale"));
        assertEquals(2.5f, renderer.get(2).get("scale"));

        mapContext.getEngine().removeElement(circle);
        assertNull(renderer.get(1));
        assertNull(renderer.get(2));
    }
}
