/*
 * Clicks the cyborg button created in a plain activity and expects the next activity started from
 * that activity to be OrderSelectorActivity. The click goes through a double-tap guard kept in a
 * static field of ClickUtils. So the test moves the fake clock forward first and clears the stored
 * tap time afterwards.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.orderselector.OrderSelectorActivity;

import com.peltelin.driver.util.ClickUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HomeV2CyborgBtnViewTest {

    @Test
    public void cyborgButtonOpensTheOrderHallFromTheCurrentPage() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeV2CyborgBtnView button = new HomeV2CyborgBtnView(activity);
        // A second of clock time separates this tap from the stored last tap time, so the tap is
        // not taken as a repeat of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        button.performClick();

        assertEquals(OrderSelectorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The double-tap guard keeps its last tap time across tests while each test's clock starts over: forget it. */
    @After
    public void forgetLastTap() throws Exception {
        Field lastClickTime = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // The null target works because the field is static; 0 clears the stored tap time.
        lastClickTime.setLong(null, 0L);
    }
}
