/*
 * Launches the app with a privacy check config whose second policy entry is blank. It expects the
 * launch to stop on a plain alert that explains the app can't start, with no privacy dialog shown
 * and the stored state left at 1.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import com.didi.sdk.business.api.AppInfoService;
import com.peltelin.driver.ui.PrivacyDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyCheckTest {

    @Test
    public void launchStopsWithItsPromptWhenAPolicyHasNoLink() {
        // The second policy entry is a single space, so it has no usable link.
        AppInfoService.INSTANCE.setCheckConfig(new AppInfoService.CheckConfig("https://policy.example/p", " "));
        LaunchFlow.launch();
        LaunchFlow.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The alert is found as soon as it is created; idling the main looper lets its message be
        // applied before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The privacy policy can't be shown, so the app can't start.",
                org.robolectric.Shadows.shadowOf(prompt).getMessage().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertEquals(1, LaunchFlow.storedState());
    }
}
