/*
 * Logs in to home and checks the start button against the push service's foreground notification.
 * Once the button appears, the test waits for PushConnService to be started and builds it by hand,
 * since Robolectric records started services without running them. It then checks the first label
 * and the fine-location request. One click goes online: the label switches, background location is
 * requested and the notification text changes. A second click goes offline.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.push.didi.PushConnService;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    @Test
    public void homeAsksForLocationAndStartButtonGoesOnlineAskingForItInTheBackgroundThenOffline() {
        LocalBackend.start();
        MainActivity home = LaunchFlow.loginToHome().get();
        LaunchFlow.waitUntil(() -> home.findViewById(R.id.home_bottom_start_btn) != null);
        Intent[] pushService = new Intent[1];
        // getNextStartedService takes one intent per call, so polling skips other services until
        // PushConnService comes up. The array lets the lambda hand the intent out.
        LaunchFlow.waitUntil(() -> (pushService[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && PushConnService.class.getName().equals(pushService[0].getComponent().getClassName()));
        // create then startCommand with flags 0 and start id 1, so the service can post its
        // foreground notification.
        Service service = Robolectric.buildService(PushConnService.class, pushService[0]).create().startCommand(0, 1).get();
        View start = home.findViewById(R.id.home_bottom_start_btn);
        assertEquals(home.getString(R.string.hh_home_listen_start), desc(start));
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked(home));

        start.performClick();
        // Two seconds of looper time lets the delayed online work run before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(home.getString(R.string.hh_home_listen_stop), desc(start));
        assertEquals(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, asked(home));
        assertEquals(home.getString(R.string.hh_main_push_notification_online_content), text(service));

        start.performClick();
        // Going offline needs only the pending tasks run, not extra clock time.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.hh_home_listen_start), desc(start));
        assertEquals(home.getString(R.string.hh_main_push_notification_end_off_content), text(service));
    }

    /** The permission the page last asked the system for. */
    private static String asked(MainActivity home) {
        // Only the first permission of the most recent request is returned.
        return shadowOf(home).getLastRequestedPermission().requestedPermissions[0];
    }

    private static String desc(View button) {
        return ((TextView) button.findViewById(R.id.descView)).getText().toString();
    }

    private static String text(Service service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // String.valueOf turns a missing text into the string null instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
