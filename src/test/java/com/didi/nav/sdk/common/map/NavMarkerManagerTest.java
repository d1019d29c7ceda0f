/*
 * Exercises NavMarkerManager on a bare map. Updating the start marker twice keeps the same Marker
 * and only moves it, and its icon yields a bitmap. Two car fixes move the car marker to the second
 * fix's position and bearing once 300 ms of main-looper time has run. clearAll then drops both
 * markers.
 */
package com.didi.nav.sdk.common.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavMarkerManagerTest {

    @Test
    public void markersAreReusedAndTheCarMovesToTheNewFix() {
        NavMarkerManager manager = new NavMarkerManager(RuntimeEnvironment.getApplication(), new DidiMap());

        manager.updateStartMarker(new LatLng(39.90, 116.40), 10);
        Marker start = manager.getStartMarker();
        assertNotNull(start.getOptions().getIcon().getBitmap(null));
        manager.updateStartMarker(new LatLng(39.91, 116.41), 10);
        assertSame(start, manager.getStartMarker());
        assertEquals(39.91, manager.getStartMarker().getPosition().latitude, 1e-9);

        manager.updateCarPosition(new DIDILocation(39.90, 116.40, 0f, 5f));
        // The reference from the first fix is kept. The asserts below prove the second fix moved
        // that same marker.
        Marker car = manager.getCarMarker();
        manager.updateCarPosition(new DIDILocation(39.92, 116.42, 90f, 5f));
        // The looper clock is advanced so any car movement posted to the main looper finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(39.92, car.getPosition().latitude, 1e-6);
        assertEquals(90f, car.getRotation(), 0.01f);

        manager.clearAll();
        assertNull(manager.getStartMarker());
        assertNull(manager.getCarMarker());
    }
}
