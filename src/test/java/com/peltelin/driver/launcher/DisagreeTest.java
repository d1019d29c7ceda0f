/*
 * Follows a driver who refuses the privacy dialog through to the visitor home page. The first test
 * launches with a canned dIndex/index answer, clicks disagree, and checks the stored launcher
 * page, the finishing launcher and the started visitor activity. It then builds that activity from
 * the captured intent to check the registration page loads and that back steps within the web
 * view. The second test builds the visitor page directly, with an answer that lacks a registration
 * URL.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;
import com.peltelin.driver.ui.PrivacyDialog;
import com.peltelin.driver.ui.PrivacyProtocolRejectedHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DisagreeTest {

    @Test
    public void disagreeOpensVisitorHomeWithTheRegistrationPage() {
        LocalBackend backend = LocalBackend.start();
        // This regUrl is the exact URL the visitor page's web view must end up loading.
        backend.answer("dIndex/index", "{\"errno\":0,\"data\":{\"driverInfo\":{\"regUrl\":\"https://reg.example/driver\"}}}");
        LauncherActivity launcher = LaunchFlow.launch().get();
        LaunchFlow.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_disagree).performClick();

        // storedState reads launcher_setup_page from the privacy_permis_v2 preferences and
        // defaults to 1; a refusal must store 3.
        assertEquals(3, LaunchFlow.storedState());
        assertTrue(launcher.isFinishing());
        Intent next = LaunchFlow.nextStarted();
        assertEquals(PrivacyProtocolRejectedHomeActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent keeps any extras the launcher put into it.
        ActivityController<PrivacyProtocolRejectedHomeActivity> visitor =
                Robolectric.buildActivity(PrivacyProtocolRejectedHomeActivity.class, next).setup();
        WebView web = visitor.get().findViewById(R.id.webView);
        LaunchFlow.waitUntil(() -> "https://reg.example/driver".equals(shadowOf(web).getLastLoadedUrl()));
        // The index request must carry company_id and the app version 1.23.10 in its query.
        assertTrue(backend.lastRequest("dIndex/index").getRequestUrl().toString().contains("company_id"));
        assertTrue(backend.lastRequest("dIndex/index").getRequestUrl().toString().contains("app_version=1.23.10"));

        // With canGoBack forced to true, back must step the web view back exactly once instead of
        // leaving the page.
        shadowOf(web).setCanGoBack(true);
        visitor.get().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void visitorHomeFallsBackToTheRecruitPage() {
        // The data object has no driverInfo and so no regUrl, which forces the page onto its
        // recruitment fallback.
        LocalBackend.start().answer("dIndex/index", "{\"errno\":0,\"data\":{}}");
        PrivacyProtocolRejectedHomeActivity visitor =
                Robolectric.buildActivity(PrivacyProtocolRejectedHomeActivity.class).setup().get();
        WebView web = visitor.findViewById(R.id.webView);
        // Any load is awaited here, because the fallback URL is only checked by substring.
        LaunchFlow.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("hh-driver-recruitment"));
    }
}
