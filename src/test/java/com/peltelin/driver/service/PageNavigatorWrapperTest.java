/*
 * Checks the IPageNavigator implementation found through the foundation SPI loader. It opens the
 * main page with clear-top and new-task flags, opens the launcher page with the launcher category
 * and puts the tab index into the tab intent. It also checks that the trip-end activity counts as
 * the trip-detail page but not the message page.
 */
package com.peltelin.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.IPageNavigator;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.launcher.LauncherActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageNavigatorWrapperTest {

    @Test
    public void navigatorFoundBySpiOpensTheAppPages() {
        // This is the foundation SPI ServiceLoader, not java.util's, so the test also checks that
        // the navigator is registered there.
        IPageNavigator navigator = ServiceLoader.load(IPageNavigator.class).iterator().next();
        Application app = RuntimeEnvironment.getApplication();

        navigator.backToMain(app);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Each flag is tested with a bit mask, so other flags on the intent do not affect the
        // check.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The call must report success (true) as well as queue the launcher intent.
        assertTrue(navigator.startLaunchPage(app, null));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));

        // The -1 default would show up if the "tab_index" extra were missing. The message argument
        // does not affect the index.
        assertEquals(2, navigator.getTabIntent(app, 2, "msg").getIntExtra("tab_index", -1));
    }

    @Test
    public void tripDetailPageIsTheTripEndPageNotTheMessagePage() {
        IPageNavigator navigator = new PageNavigatorWrapper();
        // get() without setup() only creates the activity instance, which is enough to check its
        // type.
        TripEndActivity tripEnd = Robolectric.buildActivity(TripEndActivity.class).get();

        assertTrue(navigator.isTripDetailPage(tripEnd));
        assertFalse(navigator.isMessagePage(tripEnd));
    }
}
