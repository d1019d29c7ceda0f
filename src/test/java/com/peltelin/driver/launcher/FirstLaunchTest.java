/*
 * Checks the first launch when no consent is stored. The launcher shows the privacy dialog with
 * its title, and the policy link in that dialog starts the privacy web page while the launcher
 * stays open. The intent started by the link is reused to build that web page. The page's title
 * and loaded URL must match the intent's title and jumpUrl extras.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.peltelin.driver.R;
import com.peltelin.driver.other.privacy.PrivacyWebActivity;
import com.peltelin.driver.ui.PrivacyDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void privacyDialogShowsTitleAndLinksOpenTheirPage() {
        LauncherActivity launcher = LaunchFlow.launch().get();
        // The dialog appears only after work the launcher hands to other threads. waitUntil
        // therefore idles the main looper in a loop until the dialog is the latest one, failing
        // after 30 s.
        LaunchFlow.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Peltelin Driver driver privacy policy",
                ((TextView) dialog.findViewById(R.id.privacy_title)).getText().toString());

        dialog.findViewById(R.id.privacy_link_policy).performClick();
        // Reading from the launcher's own shadow counts only activities this launcher started.
        Intent link = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("Privacy policy", link.getStringExtra("title"));

        PrivacyWebActivity page = Robolectric.buildActivity(PrivacyWebActivity.class, link).setup().get();
        assertEquals("Privacy policy", ((TextView) page.findViewById(R.id.privacy_web_title)).getText().toString());
        // The page must load exactly the jumpUrl the link passed in, not a URL of its own.
        assertEquals(link.getStringExtra("jumpUrl"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening a link from the dialog must not close the launcher behind it.
        assertFalse(launcher.isFinishing());
    }
}
