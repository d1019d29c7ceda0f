/*
 * Checks that the toggle manager serves a cached toggle value: a change made through Apollo stays
 * hidden until refresh is called, and refresh then hands the new toggle, with its parameters, to
 * the listener registered for that key.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToggleManagerTest {

    @Test
    public void toggleKeepsItsValueUntilRefreshThenListenersGetTheNewOne() {
        ToggleManager manager = ToggleManager.getInstance();
        manager.init(new ToggleConfig.Builder().setNamespace("gulf_driver").build());
        List<IToggle> changed = new ArrayList<>();
        manager.addToggleChangedListener("hh_driver_toggle_refresh_check", changed::add);
        assertFalse(manager.getToggle("hh_driver_toggle_refresh_check").isAllow());

        // The server-side value flips to on with a time_interval of 5, yet the next assertion
        // still expects off because no refresh has run.
        Apollo.setToggle("hh_driver_toggle_refresh_check", true, Collections.singletonMap("time_interval", 5));
        assertFalse(manager.getToggle("hh_driver_toggle_refresh_check").isAllow());
        manager.refresh();

        assertTrue(manager.getToggle("hh_driver_toggle_refresh_check").isAllow());
        assertEquals(1, changed.size());
        // 20 is only the fallback for a missing key, so reading 5 proves the parameter map
        // travelled with the changed toggle.
        assertEquals(5, changed.get(0).getExperiment().getInt("time_interval", 20));
    }
}
