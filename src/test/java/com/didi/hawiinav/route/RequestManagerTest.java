/*
 * Checks that init accepts only a non-null source that has a non-empty name and an HTTP client,
 * and that the navigation task then takes its version from the source.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.hawiinav.core.engine.state.CoreState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    /**
     * A source with fixed answers (version 3, day mode, head-up, not navigating, no core state),
     * where only the name and the client vary.
     */
    private static RequestSource source(final String name, final HttpClient client) {
        return new RequestSource() {
            @Override public String getName() { return name; }
            @Override public RequestInfo getRequestInfo() { return new RequestInfo(); }
            @Override public int getVersion() { return 3; }
            @Override public HttpClient getHttpClient() { return client; }
            @Override public boolean isDayMode() { return true; }
            @Override public NorthMode getNorthMode() { return NorthMode.HEAD_UP; }
            @Override public boolean isNavigating() { return false; }
            @Override public CoreState getCoreState() { return null; }
        };
    }

    @Test
    public void initNeedsNamedSourceWithHttpClient() {
        Application app = RuntimeEnvironment.getApplication();
        HttpClient client = new HttpClient() {
            @Override public byte[] get(String path) { return new byte[0]; }
            @Override public byte[] post(String path, byte[] body) { return new byte[0]; }
        };
        // A null source, an empty name and a null client each make init return false.
        assertFalse(new RequestManager().init(null, app));
        assertFalse(new RequestManager().init(source("", client), app));
        assertFalse(new RequestManager().init(source("driver", null), app));

        RequestManager manager = new RequestManager();
        assertTrue(manager.init(source("driver", client), app));
        // The version 3 from getVersion reaches navigationTask().version.
        assertEquals(3, manager.navigationTask().version);
        // getPointName is static and needs no init. It maps point type 3 to the display name given
        // here.
        assertEquals("上车点", RequestManager.getPointName(3));
    }
}
