/*
 * Checks that the around-marker manager loads icons for heat-map points and draws one marker per
 * point. It redraws the selected point as an extra marker and draws nothing new when the same
 * points are shown again. The map subclass records every added marker so draws can be counted. The
 * first test sleeps and advances the main looper until both markers appear, because the icons do
 * not load synchronously. The second test shows a point and destroys the manager before the looper
 * runs, then expects nothing to be drawn.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AroundMarkerManagerTest {

    /**
     * An inline data URI serves as both the normal and the selected icon, so loading needs no
     * network.
     */
    private static final String ICON = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==";

    private final List<Marker> added = new ArrayList<>();
    /**
     * Overriding addMarker keeps the real behavior and appends each marker in draw order, so
     * indices follow the order of points and then the selection.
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
    public void aroundPointsAreDrawnAndTheSelectedOneIsRedrawnAndKept() throws InterruptedException {
        AroundMarkerManager manager = new AroundMarkerManager(RuntimeEnvironment.getApplication(), () -> map);
        List<HeatInfoResult.MarkerPoints> points = Arrays.asList(point(39.9, 116.4), point(39.8, 116.3));
        Handler handler = new Handler(Looper.getMainLooper());
        List<AroundMarkerManager.AroundMarker> selected = new ArrayList<>();

        manager.show(points, selected::add, handler);
        // the markers are drawn once the normal icon is loaded
        for (int i = 0; i < 100 && added.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(2, added.size());

        // select receives a new AroundMarker that wraps only the first drawn marker, so the
        // selection is identified solely through that marker.
        AroundMarkerManager.AroundMarker first = new AroundMarkerManager.AroundMarker();
        first.setMarker(added.get(0));
        manager.select(first);
        assertEquals(3, added.size());
        // The third marker is the selected redraw at the first point's position, appended after
        // the two normal markers.
        assertEquals(new LatLng(39.9, 116.4), added.get(2).getPosition());

        // the same points again: the selected marker and the other one are kept, nothing is redrawn
        manager.show(points, selected::add, handler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Still three: showing identical points keeps everything already drawn, including the
        // selected marker.
        assertEquals(3, added.size());
    }

    @Test
    public void pointsShownJustBeforeDestroyAreNotDrawn() {
        AroundMarkerManager manager = new AroundMarkerManager(RuntimeEnvironment.getApplication(), () -> map);
        manager.show(Arrays.asList(point(39.9, 116.4)), marker -> { }, new Handler(Looper.getMainLooper()));
        manager.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Destroying before the looper runs means the pending draw for this point must not add any
        // marker.
        assertEquals(0, added.size());
    }

    private static HeatInfoResult.MarkerPoints point(double lat, double lng) {
        HeatInfoResult.MarkerPoints point = new HeatInfoResult.MarkerPoints();
        point.markerLat = lat;
        point.markerLng = lng;
        point.labelType = "hot";
        point.iconNormalUrl = ICON;
        point.iconSelectedUrl = ICON;
        return point;
    }
}
