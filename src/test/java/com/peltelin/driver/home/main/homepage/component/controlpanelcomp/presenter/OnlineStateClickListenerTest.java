/*
 * Checks OnlineStateClickListener's double-tap guard. With the clock moved one second, a click
 * flips the online state. An immediate second click does nothing. After another second, a click
 * flips it back. The test starts from whatever state the shared service holds.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter;

import static org.junit.Assert.assertEquals;


import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineStateClickListenerTest {

    @Test
    public void clickSwitchesOnlineStateAndIgnoresADoubleTap() {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        boolean before = service.isOnline();

        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        OnlineStateClickListener.INSTANCE.onClick(null);
        assertEquals(!before, service.isOnline());

        // The clock was not advanced, so this click falls inside the ignored window.
        OnlineStateClickListener.INSTANCE.onClick(null);
        assertEquals(!before, service.isOnline());

        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        OnlineStateClickListener.INSTANCE.onClick(null);
        assertEquals(before, service.isOnline());
    }
}
