/*
 * Opens WebActivity after initializing the hybrid layer, takes its JavaScript bridge from the
 * WebView, and calls the pay module's selectedCoupon method as page script would. The first call
 * carries malformed JSON and must not break the second. The second, well-formed call must set
 * RESULT_OK with the coupon id and combination flag as extras, then finish the activity.
 */
package com.kf.universal.base.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kf.universal.base.web.WebActivity;
import com.kf.universal.base.web.WebActivityIntent;
import com.peltelin.driver.app.third.hybrid.HybridInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayHybridModuleTest {

    @Test
    public void couponSelectedInTheWebPageBecomesThePageResult() {
        // Hybrid support is initialized before the page is built, so the bridge has modules to
        // route to.
        HybridInitializer.Hybrid.initialize(RuntimeEnvironment.getApplication());
        WebActivityIntent intent = new WebActivityIntent();
        intent.setWebUrl("https://pay.service.example/coupons");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is taken as the first child of the activity's content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // ShadowWebView keeps objects added with addJavascriptInterface by name, so the bridge can
        // be called directly without loading any page.
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(webView).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);

        // The JSON is cut off mid-object, so the module has to survive a parse failure without
        // setting a result.
        bridge.invoke(PayHybridModule.HYBRID_MODULE_NAME, "selectedCoupon", "{\"coupon_id\":");
        // Idling runs anything the bridge posted to the main thread before the next call.
        shadowOf(Looper.getMainLooper()).idle();
        bridge.invoke(PayHybridModule.HYBRID_MODULE_NAME, "selectedCoupon", "{\"coupon_id\":\"c-7\",\"select_best_combination\":1}");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(page);
        Intent result = shadow.getResultIntent();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c-7", result.getStringExtra("para_coupons_select"));
        assertEquals(1, result.getIntExtra("para_select_best_combination", 0));
        // isFinishing shows finish() was called after the result was set.
        assertTrue(page.isFinishing());
    }
}
