/*
 * Checks that an info marker shows its info window when one is added and hides it when unlocked.
 * It also checks that removing the marker itself detaches the window.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.overlay.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoMarkerTest {

    @Test
    public void markerShowsHidesAndTakesItsInfoWindowAlongWhenRemoved() {
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), new MapRenderer());
        InfoMarker marker = new InfoMarker(mapContext, new Marker.Builder());
        mapContext.getEngine().addElement(marker);
        InfoWindow window = new InfoWindow(mapContext, new Marker.Builder());

        marker.addInfoWindow(window);
        assertTrue(marker.isShowing());
        marker.setLocked(false);
        // setLocked(false) hides the window; the next line locks it again before removal.
        assertFalse(marker.isShowing());
        marker.setLocked(true);

        mapContext.getEngine().removeElement(marker);
        // The window's detach is posted to the main looper, so the looper has to run before the
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(window.isAttached());
    }
}
