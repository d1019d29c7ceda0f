/*
 * Sets up the toast service and a receiver for the home event broadcast, then calls the overlay
 * permission callback both ways. Granting is expected to toast the success text and send a single
 * home event with value 32. Denying is expected to toast the error text and send nothing. Each
 * result is checked after the main looper has run.
 */
package com.didi.sdk.business.core.home.component.widgets.listen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.model.toast.ToastConfig;
import com.didi.sdk.business.core.home.HomeBusiness;
import com.didi.sdk.business.core.home.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenSuspendedWindowPermissionCallbackTest {

    @Test
    public void grantedOverlayPermissionToastsAndTellsTheHomePageDeniedToastsTheError() {
        Application app = RuntimeEnvironment.getApplication();
        ToastService.getInstance().init(new ToastConfig.Builder().app(app).toastStyle(2).build());
        List<Integer> events = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is recorded when a broadcast carries no event extra.
                events.add(intent.getIntExtra(HomeBusiness.EXTRA_EVENT, -1));
            }
        }, new IntentFilter(HomeBusiness.ACTION_HOME_EVENT));
        OpenSuspendedWindowPermissionCallback callback = new OpenSuspendedWindowPermissionCallback();

        callback.onGranted(null);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.hh_home_new_state_detect_message_notify_success), ShadowToast.getTextOfLatestToast());
        // List.of(32) requires exactly one event, so a repeated broadcast would fail here as well.
        assertEquals(List.of(32), events);

        callback.onDenied(null);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.hh_home_new_state_detect_auto_grab_error_tips), ShadowToast.getTextOfLatestToast());
        // Still one event: the denial added no broadcast.
        assertEquals(1, events.size());
    }
}
