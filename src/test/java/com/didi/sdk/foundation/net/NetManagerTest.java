/*
 * Checks that NetManager.execute sends a built POST request to LocalBackend and parses the answer
 * into the callback's response type. The backend answer is computed from the recorded request and
 * echoes the HTTP method into errmsg, so the test can see which method arrived. A non-zero errno
 * is still delivered to onReceiveResponse, and the callback's url is the request's own URL, not
 * the backend's address.
 */
package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.net.core.NetRequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetManagerTest {

    /**
     * An empty subclass gives the callback a concrete type to parse into; errno and errmsg are
     * inherited from BaseNetResponse.
     */
    static class PushTicketResponse extends BaseNetResponse {
    }

    /**
     * Polls up to 200 times at 25 ms while idling the main looper, and returns null on timeout, so
     * a caller that dereferences the result then fails with a NullPointerException.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    @Test
    public void postGoesToLocalBackendAndAnErrnoAnswerStillReachesOnReceiveResponse() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // For a POST the answer is {"errno":50000,"errmsg":"POST"}, which the assertions below
        // read back.
        backend.answer("passport/login/v5/pushTicket", r -> "{\"errno\":50000,\"errmsg\":\"" + r.getMethod() + "\"}");
        AtomicReference<PushTicketResponse> result = new AtomicReference<>();
        AtomicReference<String> id = new AtomicReference<>();

        // The host comes from NetManager.getHost, and the URL reported to the callback is built
        // from it even though the answer is served locally.
        NetManager.getInstance().execute(new NetRequest.Builder()
                        .setHost(NetManager.getHost("common.service.example"))
                        .setPath("/passport/login/v5/pushTicket")
                        .method(NetRequestType.POST)
                        .addParam("q", "{\"appid\":1}")
                        .build(),
                new NetRequestCallback<PushTicketResponse>() {
                    @Override
                    public void onReceiveResponse(String url, PushTicketResponse value) {
                        id.set(url);
                        result.set(value);
                    }

                    @Override
                    public void onReceiveError(String url, BaseNetResponse response) {
                    }
                });

        assertEquals(50000, await(result).errno);
        assertEquals("POST", result.get().errmsg);
        assertEquals("https://common.service.example/passport/login/v5/pushTicket", id.get());
        RecordedRequest recorded = backend.lastRequest("passport/login/v5/pushTicket");
        // The parameter is form-encoded into the POST body, which starts with "q=".
        assertTrue(recorded.getBody().readUtf8().startsWith("q="));
    }
}
