/*
 * Checks that vendor selection returns the requested map vendor unchanged for both vendors tried,
 * with the Robolectric application as context.
 */
package com.didi.common.mapvendor;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.MapVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapVendorSelectorTest {

    @Test
    public void thisDriverAppKeepsTheVendorItAsksFor() {
        // Each call passes the vendor asked for and expects the same constant back.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.DIDI, RuntimeEnvironment.getApplication()));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, RuntimeEnvironment.getApplication()));
    }
}
