/*
 * Walks the launch flow from the privacy dialog to home. Agreeing stores state 2, finishes the
 * launcher, tracks an event with choice Agree and starts the login intent. On the login page, the
 * form's last child completes login, stores state 4 and starts the launcher again. That relaunch
 * must go on to start MainActivity.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.didi.sdk.foundation.passport.PassportLoginActivity;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.ui.PrivacyDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AgreeAndLoginTest {

    @Test
    public void agreeLeadsToLoginAndLoginToHome() {
        LauncherActivity launcher = LaunchFlow.launch().get();
        // The dialog is not shown as soon as launch returns, so the test waits for it.
        LaunchFlow.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy_agree).performClick();

        assertEquals(2, LaunchFlow.storedState());
        assertTrue(launcher.isFinishing());
        assertTrue(OmegaSDK.getTrackedEvents().stream().anyMatch(e -> "Agree".equals(e.get("choice"))));
        Intent login = LaunchFlow.nextStarted();
        assertEquals("didi.intent.action.login", login.getAction());

        PassportLoginActivity loginPage = Robolectric.buildActivity(PassportLoginActivity.class, login).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) loginPage.findViewById(android.R.id.content);
        android.view.ViewGroup form = (android.view.ViewGroup) root.getChildAt(0);
        // The form's second child is expected to carry the protocol text.
        assertEquals("Driver service protocol", ((android.widget.TextView) form.getChildAt(1)).getText().toString());
        // The form's last child acts as the login button, so the form's child order matters here.
        form.getChildAt(form.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, LaunchFlow.storedState());

        Intent relaunch = LaunchFlow.nextStarted();
        assertEquals(LauncherActivity.class.getName(), relaunch.getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class, relaunch).setup();
        // Each nextStarted call takes an intent, so this keeps taking them until one is for
        // MainActivity.
        LaunchFlow.waitUntil(() -> {
            Intent next = LaunchFlow.nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
