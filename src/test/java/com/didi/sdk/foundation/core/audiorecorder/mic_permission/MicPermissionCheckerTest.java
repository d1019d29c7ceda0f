/*
 * Drives the microphone permission request twice through the audio record service to check what
 * happens when the permission is refused for good. The first request goes to the system. The
 * second shows a dialog whose positive button opens the app's details settings page. The activity
 * reaches the checker through the service config, so init must run before any request. The
 * callback appends each outcome to a list, and the final check covers every callback from both
 * requests.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MicPermissionCheckerTest {

    @Test
    public void refusedForGoodLeadsToTheSettingsPage() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioRecordServiceProvider service = AudioRecordService.getInstance();
        service.init(new AudioRecordConfig(new File(app.getFilesDir(), "record"), 16000, 32000, 60_000L, "aac", ".m4a"),
                new AudioRecordServiceConfig(app).setActivity(activity).setEnabled(true));
        // Collects outcomes in call order, so the final comparison checks both which callbacks
        // fired and how many times.
        List<String> results = new ArrayList<>();
        MicPermissionCheckCallback callback = new MicPermissionCheckCallback() {
            @Override
            public void onMicPermissionGranted() {
                results.add("granted");
            }

            @Override
            public void onMicPermissionDenied() {
                results.add("denied");
            }
        };

        // first time: the system is asked (page taken from the service config)
        service.requestMicPermission(1, null, callback);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Drains the queued system request intent; otherwise the later getNextStartedActivity
        // would return it instead of the settings intent.
        shadowOf(activity).getNextStartedActivity(); // the system's permission request page

        // refused and the system no longer asks: the dialog leads to the app's settings page
        service.requestMicPermission(1, null, callback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click queued, so the settings intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is the package scheme followed by this app's package name, so the settings
        // screen opens for this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Exactly one callback fires across both requests, and it is a denial; no grant is ever
        // reported.
        assertEquals(Arrays.asList("denied"), results);
    }
}
