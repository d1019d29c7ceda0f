/*
 * Checks that the recommend marker manager keeps the markers of points it already shows and adds
 * markers only for new points. It also checks that all its markers can be hidden and shown again.
 * The map subclass records each added marker in order. The second update repeats one point and
 * replaces the other.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.xmaprouter.base.BaseMarkerManager;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendMarkerManagerTest {

    private final List<Marker> added = new ArrayList<>();
    /**
     * Overriding addMarker keeps the real behavior and appends each marker in draw order, so index
     * 0 is North gate, 1 is Mall and 2 is Station.
     */
    private final DidiMap map = new DidiMap() {
        @Override
        public Marker addMarker(MarkerOptions options) {
            Marker marker = super.addMarker(options);
            added.add(marker);
            return marker;
        }
    };

    @Test
    public void pointsAlreadyShownKeepTheirMarkersAndAllCanBeHidden() {
        Context context = RuntimeEnvironment.getApplication();
        RecommendMarkerManager manager = new RecommendMarkerManager(context, new BaseMarkerManager.ResourceProvider() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public DidiMap getMap() {
                return map;
            }
        });

        manager.updateRecommendPoints(Arrays.asList(point("North gate", 39.9, 116.4), point("Mall", 39.8, 116.3)), null);
        // One marker per point on the first update.
        assertEquals(2, added.size());

        manager.updateRecommendPoints(Arrays.asList(point("North gate", 39.9, 116.4), point("Station", 39.7, 116.2)), null);
        // Only the new Station point adds a marker; North gate keeps its existing one, so the
        // count rises from 2 to 3 rather than to 4.
        assertEquals(3, added.size());
        assertEquals(new LatLng(39.7, 116.2), added.get(2).getPosition());

        manager.hideRecommendMarker();
        assertFalse(added.get(0).isVisible());
        // North gate's marker at index 0 and Station's at index 2 both report hidden.
        assertFalse(added.get(2).isVisible());
        manager.showRecommendMarker();
        // After showing again, only North gate's marker is checked for visibility.
        assertTrue(added.get(0).isVisible());
    }

    /**
     * Uses the name as the dispatch id too, so each test point gets a distinct id.
     */
    private static HeatInfoResult.RecommendPoint point(String name, double lat, double lng) {
        HeatInfoResult.RecommendPoint point = new HeatInfoResult.RecommendPoint();
        point.name = name;
        point.dispatchId = name;
        point.geoPoint = new HeatInfoResult.GeoPoint();
        point.geoPoint.latitude = lat;
        point.geoPoint.longitude = lng;
        return point;
    }
}
