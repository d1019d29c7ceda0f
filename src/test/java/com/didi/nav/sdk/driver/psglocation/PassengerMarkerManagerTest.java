/*
 * Checks PassengerMarkerManager's filtering and marker reuse. Of three passengers, one is near
 * with a fresh fix, one is about 0.6° of latitude away, and one is near but has a location ten
 * minutes old; only the first gets a marker. A second addPassengerMarkers call for the same
 * passenger id must move that same Marker object instead of creating another.
 */
package com.didi.nav.sdk.driver.psglocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.common.navigation.data.NavLocation;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PassengerMarkerManagerTest {

    /**
     * Builds a passenger whose location time is now minus age milliseconds, so age 0 is fresh and
     * 10 * 60_000 is ten minutes old.
     */
    private static PassengerInfo passenger(String id, double lat, double lng, long age) {
        PassengerInfo info = new PassengerInfo("order-1", id);
        NavLocation location = new NavLocation();
        location.latitude = lat;
        location.longitude = lng;
        location.time = System.currentTimeMillis() - age;
        info.setLocation(location);
        return info;
    }

    @Test
    public void onlyFreshNearbyPassengersGetAMarkerThatFollowsThem() {
        PassengerMarkerManager manager = new PassengerMarkerManager(RuntimeEnvironment.getApplication(), new MapController());
        LatLng driver = new LatLng(39.9, 116.3);
        PassengerInfo near = passenger("1", 39.901, 116.301, 0);
        manager.addPassengerMarkers(Arrays.asList(near, passenger("2", 40.5, 116.3, 0),
                passenger("3", 39.902, 116.302, 10 * 60_000L)), 10, driver, false, false, "");

        // Only passenger 1 remains: passenger 2 differs by distance and passenger 3 by age, with
        // all other arguments the same.
        assertEquals(1, manager.getMarkers().size());
        Marker marker = manager.getMarkers().get(0);
        assertEquals(new LatLng(39.901, 116.301), marker.getPosition());

        // The same id "1" has moved by 0.002° in both axes.
        manager.addPassengerMarkers(Arrays.asList(passenger("1", 39.903, 116.303, 0)), 10, driver, false, false, "");
        // assertSame checks identity, so a new marker placed at the same position would fail here.
        assertSame(marker, manager.getMarkers().get(0));
        assertEquals(new LatLng(39.903, 116.303), marker.getPosition());
    }
}
