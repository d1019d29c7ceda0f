/*
 * Builds a service proxy from an annotated interface with RpcServiceFactory and checks a full
 * round trip against LocalBackend. The class-level and method-level Path values join into the
 * request path, and the map parameter becomes the whole JSON POST body. The JSON answer is parsed
 * into the callback's Status type. Success and failure both count down a latch, and the test pumps
 * the main looper while waiting on it.
 */
package com.didichuxing.foundation.rpc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RpcServiceFactoryTest {

    /** Shaped like the app's wallet api (SignApiService). */
    @Path("/web_wallet/passenger")
    public interface WalletApi extends RpcService {
        /**
         * Gson handles both directions. The empty BodyParameter name makes the map the entire body
         * rather than a named field, as the body assertion shows. TargetThread MAIN is why the
         * test idles the main looper.
         */
        @Serialization(GsonSerializer.class)
        @Deserialization(GsonDeserializer.class)
        @Path("/withholdSignInfo")
        Object getSignInfo(@BodyParameter("") Map<String, Object> param,
                           @TargetThread(ThreadType.MAIN) RpcService.Callback<Status> callback);
    }

    /**
     * Gson fills these fields from the answer by name; only status is checked.
     */
    public static class Status {
        int errno;
        String status;
    }

    @Test
    public void serviceCallPostsJsonBodyToPathAndParsesTypedAnswer() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // The wallet-host request below is expected to reach LocalBackend under this path, which
        // is the class Path joined with the method Path.
        backend.answer("web_wallet/passenger/withholdSignInfo", "{\"errno\":0,\"status\":\"signed\"}");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Status> result = new AtomicReference<>();

        new RpcServiceFactory(null).newRpcService(WalletApi.class, "https://pay.wallet.example")
                .getSignInfo(Collections.singletonMap("channel_id", 150), new RpcService.Callback<Status>() {
                    @Override
                    public void onSuccess(Status value) {
                        result.set(value);
                        done.countDown();
                    }

                    @Override
                    public void onFailure(IOException e) {
                        done.countDown();
                    }
                });

        // Up to 200 waits of 50 ms, about ten seconds, idling the main looper between them so a
        // MAIN-thread callback can run.
        for (int i = 0; i < 200 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A zero count means some callback ran; if it was onFailure, result stays null and the
        // next line fails.
        assertEquals(0, done.getCount());
        assertEquals("signed", result.get().status);
        RecordedRequest request = backend.lastRequest("web_wallet/passenger/withholdSignInfo");
        assertEquals("POST", request.getMethod());
        // The Integer 150 serializes without a decimal point, so the body matches this exact
        // string.
        assertEquals("{\"channel_id\":150}", request.getBody().readUtf8());
    }
}
