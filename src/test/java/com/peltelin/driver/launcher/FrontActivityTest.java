/*
 * Checks three things after a logged-in start. The home activity must be the one the context
 * provider reports as current. The driver id used at login must be bound for push. Processing the
 * home/main scheme while home is already in front must start no new activity.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import com.didi.sdk.business.api.ContextProviderService;
import com.peltelin.driver.SchemeManager;
import com.peltelin.driver.home.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrontActivityTest {

    @Test
    public void afterLoginHomeIsTheFrontActivityAndHomeMainKeepsIt() {
        MainActivity home = LaunchFlow.home();

        // assertSame demands the very instance LaunchFlow.home built, not merely an activity of
        // the same class; the bound user "1" checked next is the driver id LaunchFlow.home logs in
        // with.
        assertSame(home, ContextProviderService.getInstance().getCurrentActivity());
        // the start of a driver already logged in binds him on the vendor push channel
        assertEquals("1", com.didi.sdk.messagecenter.MessageCenter.getBoundUser());
        SchemeManager.getInstance().processSchemeUri(Uri.parse("peltelindriver://home/main"));
        // A null next intent shows the scheme left the current home in place.
        assertNull(LaunchFlow.nextStarted());
    }
}
