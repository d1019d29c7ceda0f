/*
 * Checks that the info-window holder shows only one window at a time. Setting a second window
 * detaches the first and shows the second, and setting null leaves nothing shown. The holder is
 * built with the map context and null.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.overlay.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoWindowTest {

    @Test
    public void aNewInfoWindowReplacesTheShownOne() {
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), new MapRenderer());
        InfoWindow.Builder holder = new InfoWindow.Builder(mapContext, null);
        InfoWindow first = new InfoWindow(mapContext, new Marker.Builder());
        InfoWindow second = new InfoWindow(mapContext, new Marker.Builder());

        holder.setInfoWindow(first);
        assertTrue(holder.isShowing());

        holder.setInfoWindow(second);
        // The replaced window is detached, not just hidden.
        assertFalse(first.isAttached());
        assertSame(second, holder.getInfoWindow());
        assertTrue(second.isShown());

        // Setting null clears the holder.
        holder.setInfoWindow(null);
        assertFalse(holder.isShowing());
    }
}
