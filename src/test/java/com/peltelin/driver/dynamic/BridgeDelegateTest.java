/*
 * Checks BridgeDelegate's scheme handling. A router scheme is rewritten to the app's own scheme
 * and started inside the app's package. A web URL is started unchanged. getUserInfo gives null for
 * a null argument.
 */
package com.peltelin.driver.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeDelegateTest {

    @Test
    public void routerSchemeOpensTheAppPageAndWebUrlOpensTheWeb() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        BridgeDelegate delegate = new BridgeDelegate();

        // Only the scheme changes; host, path and query stay as they were.
        delegate.onHandleScheme(null, "peltelinrouter://home/message?from=casper");
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        // The data string shows the rewritten scheme, and the package pin keeps the intent inside
        // this app.
        assertEquals("peltelindriver://home/message?from=casper", page.getDataString());
        assertEquals(app.getPackageName(), page.getPackage());

        delegate.onHandleScheme(null, "https://help.example/page");
        // Each getNextStartedActivity call takes the next intent in order, so this one is the web
        // launch.
        assertEquals("https://help.example/page", Shadows.shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(delegate.getUserInfo(null));
    }
}
