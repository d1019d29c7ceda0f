/*
 * Runs the home screen against a local backend whose index-activities endpoint serves a popup only
 * to popup requests and a plain success to all others. It then checks two paths. In the first, a
 * shown popup is closed, its close track is requested, and no click event is logged. In the
 * second, the served answer becomes an error and the activity is cycled; the test expects no
 * popup, but a logged popup event of type 2.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopupBannerTest {

    private static final String POPUP = "{\"errno\":0,\"data\":[{\"id\":\"p1\",\"type\":2,\"image\":\"https://h5.example/popup\","
            + "\"height_ratio\":1.2,\"close_tracks\":[\"https://ads-host.example/close\"]}]}";

    @Test
    public void popupBannerShowsAndClosesWithItsCloseTrackAndAnErrorShowsNone() {
        LocalBackend backend = LocalBackend.start();
        // A one-element array lets the backend's lambda read whatever answer is stored later, such
        // as the error swapped in below.
        String[] popup = {POPUP};
        // Clones the body before reading it, so the check does not consume the recorded request
        // body.
        backend.answer("dGetIndexActs/index", r -> r.getBody().clone().readUtf8().contains("d_swan_popup")
                || r.getPath().contains("d_swan_popup") ? popup[0] : LocalBackend.SUCCESS);
        ActivityController<MainActivity> controller = LaunchFlow.loginToHome();
        MainActivity home = controller.get();
        LaunchFlow.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("PopupFragment") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PopupFragment");
        // The dialog's view is built after the fragment is added, so the close button may not
        // exist yet when the fragment is first found.
        LaunchFlow.waitUntil(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.iv_close) != null);

        dialog.getDialog().findViewById(R.id.iv_close).performClick();
        // This request can only come from the close track URL in the popup data, so it shows that
        // tapping close fired the track.
        LaunchFlow.waitUntil(() -> backend.lastRequest("close") != null);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("PopupFragment"));
        // Closing must not be counted as a click on the popup.
        assertFalse(ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.contains("action=click")));

        popup[0] = "{\"errno\":1,\"errmsg\":\"no popup\"}";
        // Cycling the activity through its lifecycle brings the home screen back, and the test
        // expects the popup request to be made again, now answered with the error.
        controller.pause().stop().start().resume();
        LaunchFlow.waitUntil(() -> ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.startsWith("d_swan_popup")));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("PopupFragment"));
        assertTrue(ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.startsWith("d_swan_popup") && l.msg.contains("type=2")));
    }
}
