/*
 * Checks that removing overlays by type matches the exact runtime class, not subclasses. A
 * MaskLayer and a NightMask subclass are put into a delegate that shares its element map with the
 * test. After removeAllOfType(MaskLayer.class), only the plain mask is detached and dropped from
 * the map. The subclass stays attached under its key.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.element.MaskLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseOverlayDelegateTest {

    /**
     * Exists only to be a MaskLayer subclass whose class differs from MaskLayer.
     */
    static class NightMask extends MaskLayer {
        NightMask(MapContext mapContext, Builder builder) {
            super(mapContext, builder);
        }
    }

    @Test
    public void removeAllOfTypeRemovesExactClassOnly() {
        MapContext mapContext = new MapContext(RuntimeEnvironment.getApplication(), new MapRenderer());
        Map<String, Pair<?, Element>> elements = new HashMap<>();
        // The delegate writes into this map, so the test can read what it keeps.
        BaseOverlayDelegate delegate = new BaseOverlayDelegate(mapContext.getEngine(), elements);

        MaskLayer mask = new MaskLayer(mapContext, new MaskLayer.Builder());
        NightMask nightMask = new NightMask(mapContext, new MaskLayer.Builder());
        delegate.put("mask", null, mask);
        delegate.put("night", null, nightMask);
        // put attaches the element to the engine as well as storing it.
        assertTrue(mask.isAttached());

        delegate.removeAllOfType(MaskLayer.class);
        assertFalse(mask.isAttached());
        // The subclass survives, which shows the match is on the exact class.
        assertTrue(nightMask.isAttached());
        assertEquals(1, elements.size());
        assertTrue(elements.containsKey("night"));
    }
}
