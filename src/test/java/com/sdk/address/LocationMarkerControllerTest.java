/*
 * Checks that the location marker controller puts the direction arrow on the reported location and
 * turns it with the device orientation. An overridden map records every marker the controller
 * adds. A change of under five degrees from the current heading leaves the arrow as it is.
 */
package com.sdk.address;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationMarkerControllerTest {

    @Test
    public void arrowFollowsLocationAndTurnsOnlyPastFiveDegrees() {
        final List<Marker> added = new ArrayList<>();
        // The anonymous Map keeps each marker it creates, so the test can inspect them in the
        // order they were added.
        Map map = new Map(null, null) {
            @Override
            public Marker addMarker(MarkerOptions options) {
                Marker marker = super.addMarker(options);
                added.add(marker);
                return marker;
            }
        };
        LocationMarkerController controller = new LocationMarkerController(RuntimeEnvironment.getApplication());
        controller.setMap(map);

        // The first location adds two markers. The second one, index 1, is the arrow the test
        // follows.
        controller.updateLocation(new DIDILocation(39.9, 116.4, 0f, 5f));
        assertEquals(2, added.size());
        Marker arrow = added.get(1);
        assertEquals(new LatLng(39.9, 116.4), arrow.getPosition());

        // A 90 degree heading sets the arrow's rotation to 90.
        controller.onOrientationChanged(90f, 0f, 0f);
        assertEquals(90f, arrow.getRotation(), 0.01f);
        // 93 is only 3 degrees from the current 90, under the five-degree step, so the rotation
        // stays 90.
        controller.onOrientationChanged(93f, 0f, 0f);
        assertEquals(90f, arrow.getRotation(), 0.01f);
    }
}
