/*
 * Verifies that LoginRelativeBiz.doLoginByTicket sends the ticket and ID number to the
 * "dLogin/index" path as a POST and passes the parsed LoginResponse to the callback. The backend
 * answers with canned JSON. The test polls until the callback fires, then checks the recorded
 * request.
 */
package com.didi.sdk.foundation.passport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.passport.model.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRelativeBizTest {

    @Test
    public void loginByTicketPostsTicketAndIdCardAndAnswersTheServersResult() throws Exception {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.answer("dLogin/index", "{\"errno\":0,\"errmsg\":\"ok\"}");
        // A one-element array lets the anonymous callback store the result, since captured locals
        // must be effectively final.
        final LoginResponse[] result = new LoginResponse[1];

        new LoginRelativeBiz().doLoginByTicket("ticket-1", "110101199001011234", new NetRequestCallback<LoginResponse>() {
            @Override
            public void onReceiveResponse(String url, LoginResponse response) {
                result[0] = response;
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse error) {
            }
        });
        // Up to 50 rounds of 100 ms, about 5 seconds, idling the main looper each round so posted
        // callbacks run.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(result[0]);
        assertEquals("ok", result[0].errmsg);
        RecordedRequest request = backend.lastRequest("dLogin/index");
        // Joining the request line and the body lets the checks pass whether a value travels in
        // the query or in the body; the joined string also serves as the failure message.
        String sent = request.getRequestLine() + " " + request.getBody().readUtf8();
        assertTrue(sent, sent.startsWith("POST"));
        assertTrue(sent, sent.contains("ticket-1"));
        assertTrue(sent, sent.contains("110101199001011234"));
    }
}
