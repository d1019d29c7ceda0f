/*
 * Checks that switching all gestures off disables scroll, zoom, tilt and rotate together. The
 * compass and zoom controls are set one by one instead.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapUiSettingDelegateTest {

    @Test
    public void allGesturesAreSwitchedTogetherAndControlsOneByOne() {
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), new MapRenderer());
        MapUiSettingDelegate settings = new MapUiSettingDelegate(mapContext.getEngine());

        settings.setAllGesturesEnabled(false);
        settings.setCompassEnabled(false);

        // These four all follow the single setAllGesturesEnabled(false) call.
        assertFalse(settings.isScrollGesturesEnabled());
        assertFalse(settings.isZoomGesturesEnabled());
        assertFalse(settings.isTiltGesturesEnabled());
        assertFalse(settings.isRotateGesturesEnabled());
        assertFalse(settings.isCompassEnabled());
        // Zoom controls were never touched and stay enabled, so they sit outside the all-gestures
        // switch.
        assertTrue(settings.isZoomControlsEnabled());
    }
}
