/*
 * Checks that the navigation factory picks its adapter from the map's vendor. A map with one
 * vendor constant gets the DiDiNavigation adapter, and a map with the other gets EmptyNavigation.
 * Both maps are built with a null projection, so adapter choice here depends on the vendor alone.
 */
package com.didi.common.navigation;

import static org.junit.Assert.assertTrue;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.navigation.adapter.didiadapter.DiDiNavigation;
import com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationDelegateFactoryTest {

    @Test
    public void didiMapsGetTheDidiAdapterAndAMissingVendorAdapterTheEmptyNavigation() {
        assertTrue(NavigationDelegateFactory.create(RuntimeEnvironment.getApplication(), new Map(MapVendor.DIDI, null))
                instanceof DiDiNavigation);
        // The second vendor gets the empty adapter rather than a vendor-specific one.
        assertTrue(NavigationDelegateFactory.create(RuntimeEnvironment.getApplication(), new Map(MapVendor.GOOGLE, null))
                instanceof EmptyNavigation);
    }
}
