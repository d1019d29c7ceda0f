/*
 * Checks that finishing a voice upload makes the callback load a JavaScript bridge call into the
 * container's web view. The call carries the handler name and the payload, serialised as a JSON
 * string inside the argument object.
 */
package com.didi.sdk.foundation.hybrid.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.didi.sdk.foundation.hybrid.view.HybridWebContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsVoiceCallbackTest {

    @Test
    public void voiceUploadFinishCallsThePageBridgeCallback() throws Exception {
        HybridWebContainer page = new HybridWebContainer(RuntimeEnvironment.getApplication());
        JsVoiceCallback callback = new JsVoiceCallback(page);

        callback.onVoiceUploadFinish(new JSONObject().put("voiceId", "v1"));

        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        String prefix = "javascript:window.didi.bridge._callback(";
        assertEquals(prefix, url.substring(0, prefix.length()));
        // Cutting off the prefix and the last two characters leaves only the argument object; for
        // example, prefix + {...} + two closing characters becomes {...}.
        JSONObject arg = new JSONObject(url.substring(prefix.length(), url.length() - 2));
        assertEquals("voiceUploadFinish", arg.getString("handlerName"));
        // data is a JSON string rather than a nested object, so it is parsed a second time to
        // reach voiceId.
        assertEquals("v1", new JSONObject(arg.getString("data")).getString("voiceId"));
    }
}
