/*
 * Checks that a fence marker built with a context, map, position and text produces an unselected
 * map marker that has an icon and sits at the given position.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FenceMarkerTest {

    @Test
    public void fenceTextIsShownAsAMarkerAtTheFence() {
        FenceMarker fenceMarker = new FenceMarker.Builder()
                .context(RuntimeEnvironment.getApplication())
                .map(new DidiMap())
                .position(new LatLng(39.9, 116.4))
                .text("+5")
                .build();

        // Only the unselected marker is checked, and only that its icon exists, so the rendered
        // text itself is not verified.
        Marker marker = fenceMarker.unselectedMarker();

        assertNotNull(marker);
        assertNotNull(marker.getOptions().getIcon());
        assertEquals(new LatLng(39.9, 116.4), marker.getPosition());
    }
}
