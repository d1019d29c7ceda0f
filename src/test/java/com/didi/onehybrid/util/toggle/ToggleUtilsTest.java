/*
 * Checks ToggleUtils against toggles set directly in Apollo. getApolloExperimentBoolean is true
 * for an allowed toggle whose "mode" parameter is 2 and false for a disallowed toggle with the
 * same parameter. getStatus of a toggle that was never set is false.
 */
package com.didi.onehybrid.util.toggle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import java.util.Collections;

import org.junit.Test;

public class ToggleUtilsTest {

    @Test
    public void experimentMatchesOnlyWhenToggleAllowed() {
        Apollo.setToggle("hybrid_cache_on", true, Collections.<String, Object>singletonMap("mode", 2));
        // Same parameter as the allowed toggle, so the false result can come only from the toggle
        // being off.
        Apollo.setToggle("hybrid_cache_off", false, Collections.<String, Object>singletonMap("mode", 2));

        assertTrue(ToggleUtils.INSTANCE.getApolloExperimentBoolean("hybrid_cache_on", "mode", 0, 2));
        assertFalse(ToggleUtils.INSTANCE.getApolloExperimentBoolean("hybrid_cache_off", "mode", 0, 2));
        assertFalse(ToggleUtils.INSTANCE.getStatus("hybrid_unknown"));
    }
}
