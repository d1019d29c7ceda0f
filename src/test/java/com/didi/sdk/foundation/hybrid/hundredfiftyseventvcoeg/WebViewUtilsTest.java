/*
 * Checks that destroyFusionWebView tears a web view down through several effects. It loads a
 * JavaScript snippet that pauses media, removes the view from its parent, and calls destroy. It
 * also releases the JavaScript bridge, so later script calls no longer reach the page. It returns
 * true for a real view and false for null.
 */
package com.didi.sdk.foundation.hybrid.hundredfiftyseventvcoeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.didi.onehybrid.container.FusionWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    @Test
    public void destroyFusionWebViewPausesMediaDetachesAndReleasesTheBridge() {
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        FusionWebView webView = new FusionWebView(RuntimeEnvironment.getApplication());
        page.addView(webView);

        assertTrue(WebViewUtils.destroyFusionWebView(webView));

        String pauseJs = shadowOf(webView).getLastLoadedUrl();
        // Only the javascript: prefix and the media pause call are checked, so the rest of the
        // script can change without breaking this test.
        assertTrue(pauseJs.startsWith("javascript:") && pauseJs.contains("av.pause()"));
        assertEquals(0, page.getChildCount());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // the released bridge no longer reaches the page
        webView.getJavascriptBridge().executeJs("javascript:late();");
        // The last loaded URL is still the pause script, which shows that the late executeJs call
        // loaded nothing.
        assertEquals(pauseJs, shadowOf(webView).getLastLoadedUrl());
        assertFalse(WebViewUtils.destroyFusionWebView(null));
    }
}
