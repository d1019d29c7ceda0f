/*
 * Checks SignServerImpl's sign call for SignChannels.qqChannel against the local backend. The
 * backend answers withholdSign with errno 0, and the callback's SignResult must carry that errno.
 * The recorded body must hold the sign scene, the channel id and the channel app id as JSON
 * fields. ContextProviderService is initialised with the application first. The test waits for the
 * asynchronous callback by polling and idling the main looper.
 */
package com.didi.payment.sign.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.payment.sign.sdk.open.constant.SignChannels;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.foundation.rpc.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignServerImplTest {

    @Test
    public void qqSignPostsChannelAndSignSceneAndAnswersResult() throws Exception {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        // A minimal JSON answer; only errno is checked on the parsed result.
        backend.answer("withholdSign", "{\"errno\":0,\"errmsg\":\"ok\"}");
        final SignResult[] result = new SignResult[1];
        // The body checks below show that the scene 1 becomes sign_scene and "app-1" becomes
        // sign_channel_appid.
        new SignServerImpl(RuntimeEnvironment.getApplication()).sign(SignChannels.qqChannel, 1, "app-1", null, null,
                new RpcService.Callback<SignResult>() {
                    @Override
                    public void onSuccess(SignResult value) {
                        result[0] = value;
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        // Waits up to 50 rounds of 100 ms, idling the main looper so a callback posted there can
        // run.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        assertEquals(0, result[0].errno);
        RecordedRequest request = backend.lastRequest("web_wallet/passenger/withholdSign");
        // The body is read as UTF-8 text and searched for exact JSON fragments, so these checks
        // need compact output with no space after each colon.
        String body = request.getBody().readUtf8();
        // Passing the body as the message prints the whole request when a fragment is missing.
        assertTrue(body, body.contains("\"sign_scene\":1"));
        assertTrue(body, body.contains("\"channel_id\":" + SignChannels.qqChannel));
        assertTrue(body, body.contains("\"sign_channel_appid\":\"app-1\""));
    }
}
