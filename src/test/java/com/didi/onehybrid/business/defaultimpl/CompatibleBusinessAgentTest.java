/*
 * Checks that CompatibleBusinessAgent answers from the BusinessAgent held by the
 * FusionSettingEngine it is given. Interception follows the config's shouldIntercept, and
 * addCommonQuery returns the config's rewritten url. The test also pins two behaviours of the
 * agent itself. A null context makes shouldIntercept false even for a url the config accepts, and
 * getUserPhone returns "-1" for a config that does not override it.
 */
package com.didi.onehybrid.business.defaultimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.onehybrid.BusinessAgent;
import com.didi.onehybrid.FusionSettingEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatibleBusinessAgentTest {

    @Test
    public void urlHandlingIsTakenFromTheBusinessConfig() {
        Context context = RuntimeEnvironment.getApplication();
        BusinessAgent config = new BusinessAgent(context) {
            @Override
            public boolean shouldIntercept(Context ctx, String url) {
                return url.startsWith("driver://");
            }

            @Override
            public String addCommonQuery(String url) {
                // Appends ?city=1 to whatever url it is given.
                return url + "?city=1";
            }
        };
        CompatibleBusinessAgent agent = new CompatibleBusinessAgent(new FusionSettingEngine(config), context);

        assertTrue(agent.shouldIntercept(context, "driver://home"));
        // Same url as the line above, so only the null context changes the answer.
        assertFalse(agent.shouldIntercept(null, "driver://home"));
        assertEquals("https://h5.example/a?city=1", agent.addCommonQuery("https://h5.example/a"));
        assertEquals("-1", agent.getUserPhone());
    }
}
