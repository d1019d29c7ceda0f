/*
 * Checks that after install() the callback the engine reads reports a toggle's on state from
 * Apollo, along with its experiment parameters converted to strings.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.hawiinav.swig.ApolloToggle;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;

import java.util.Collections;

public class ApolloCallbackInstallerTest {

    @Test
    public void engineSeesApolloTogglesAndExperimentParams() {
        ApolloCallbackInstaller.install();
        // The parameter is set as the int 3, and the assertion below expects the string "3"; the
        // "0" there is only the fallback for a missing key.
        Apollo.setToggle("hawaii_nav_test_toggle", true, Collections.<String, Object>singletonMap("level", 3));

        ApolloToggle on = ApolloCallbackInstaller.callbacks.getCallback().getToggle("hawaii_nav_test_toggle");
        assertTrue(on.allow());
        assertEquals("3", on.getExperiment().getParam("level", "0"));

        // For a toggle that was never set, allow() returns false and getExperiment() returns null,
        // not an empty experiment.
        ApolloToggle off = ApolloCallbackInstaller.callbacks.getCallback().getToggle("hawaii_nav_unknown_toggle");
        assertFalse(off.allow());
        assertNull(off.getExperiment());
    }
}
