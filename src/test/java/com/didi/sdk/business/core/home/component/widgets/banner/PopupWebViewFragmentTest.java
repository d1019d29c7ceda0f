/*
 * Shows an H5 popup banner fragment in a real activity and checks three effects. The web view
 * loads the banner's url. A click on the placeholder view opens linkUrl. The click-track address
 * in clickEvent is requested from the local backend, which answers banner/click with an empty JSON
 * object.
 */
package com.didi.sdk.business.core.home.component.widgets.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.home.banner.model.PopupBannerItem;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupWebViewFragmentTest {

    @Test
    public void h5PopupLoadsItsPageAndTheCardOpensTheLinkAndSendsTheClickTracks() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("banner/click", "{}");
        PopupBannerItem.Data data = new PopupBannerItem.Data();
        data.itemId = "b1";
        data.url = "https://h5.example/popup";
        data.linkUrl = "https://h5.example/promo";
        data.heightRatio = 1.2f;
        // A mutable ArrayList copy, unlike the fixed list that Collections.singletonList returns.
        data.clickEvent = new ArrayList<>(Collections.singletonList("https://adtrack.example/banner/click"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopupWebViewFragment fragment = PopupWebViewFragment.Companion.newInstance(data);
        // commitNow attaches the fragment and builds its view before the next line, so nothing
        // waits on a pending transaction.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // 600 ms of main-looper time lets delayed work from the fragment run before the web view
        // is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        WebView webView = fragment.getWebView().getWebView();
        assertEquals("https://h5.example/popup", Shadows.shadowOf(webView).getLastLoadedUrl());

        fragment.requireView().findViewById(R.id.view_placeholder).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example/promo", opened.getDataString());
        // The track request may reach the backend after the click returns, so the loop polls up to
        // 100 times at 50 ms each, five seconds in all, before the final check.
        for (int i = 0; i < 100 && backend.lastRequest("banner/click") == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(backend.lastRequest("banner/click"));
    }
}
