/*
 * Cold-starts the app from a deep link for a driver who has already agreed to the privacy policy
 * and is logged in. The link first goes through the launcher and then the home screen. Only after
 * home is set up is the linked trip-end page started, with the link's query values as extras.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.didi.sdk.business.api.DriverInfoService;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SchemeColdStartTest {

    @Test
    public void linkThatStartsTheAppOfALoggedInDriverOpensItsPageAfterHome() throws Exception {
        // Uses commit rather than apply, so the agreement is on disk before the launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_permis_v2", 0).edit()
                .putBoolean("privacy_agreed", true).commit();
        DriverInfoService.INSTANCE.onLogin("1", "13800000000");

        LaunchFlow.openLink("peltelindriver://order?scene=2&oid=9");
        Intent launcher = LaunchFlow.nextStarted();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class, launcher).setup();
        Intent[] main = new Intent[1];
        // The main intent arrives asynchronously after the launcher's setup; the array captures it
        // from inside the lambda.
        LaunchFlow.waitUntil(() -> (main[0] = LaunchFlow.nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main[0]).setup();

        Intent page = LaunchFlow.nextStarted();
        assertEquals(TripEndActivity.class.getName(), page.getComponent().getClassName());
        // The query value scene=2 arrives as an int extra, while oid=9 stays a string.
        assertEquals(2, page.getIntExtra("params_scene", -1));
        assertEquals("9", page.getStringExtra("params_oid"));
        // Recreating home must not replay the link: it is opened once.
        home.recreate();
        assertNull(LaunchFlow.nextStarted());
    }
}
