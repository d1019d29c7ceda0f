/*
 * Checks that the common marker view builder, given a context, a map controller, a position and an
 * Android view, adds a marker that has an icon and sits at that position; the view is the only
 * image source supplied.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonMarkerViewTest {

    @Test
    public void viewIsAddedAsAMarkerIconAtItsPosition() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("pick-up");
        Marker marker = new CommonMarkerView.Builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setMap(new MapController())
                .setPosition(new LatLng(39.9, 116.4))
                .setView(view)
                .build()
                .addMarker();

        // Only the presence of the icon is checked, not how the view was rendered into it.
        assertNotNull(marker.getOptions().getIcon());
        assertEquals(new LatLng(39.9, 116.4), marker.getPosition());
    }
}
