/*
 * Runs VerifyServiceImpl calls against LocalBackend and checks both the requests sent and the data
 * returned. The first test checks that verifyIdentity with the auth-code type puts op_type,
 * auth_code and channel_id in the query string. The second checks that the channel list, bind and
 * code-to-union-id calls each pass their parsed response to the callback. Each test sleeps and
 * idles the main looper while polling, so callbacks posted there can run.
 */
package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.http.model.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyServiceImplTest {

    @Test
    public void verifyIdentityWithAuthCodeSendsOpTypeAndCode() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // The answer is registered by a path tail, while lastRequest below is keyed by the full
        // path pay/channel/identity/verify.
        backend.answer("channel/identity/verify", "{\"errno\":0,\"errmsg\":\"ok\"}");
        // A one-slot array lets the anonymous callback hand back its value; onFailure leaves it
        // null, so assertNotNull then fails.
        final IdentityBean[] result = new IdentityBean[1];
        // Channel id 134, token tk, 7, the auth-code type and the code; the value 7 is not checked
        // below.
        new VerifyServiceImpl(RuntimeEnvironment.getApplication()).verifyIdentity(134, "tk", 7,
                VerifyServiceImpl.AUTH_CODE_TYPE, "code-9", new RpcService.Callback<IdentityBean>() {
                    @Override
                    public void onSuccess(IdentityBean value) {
                        result[0] = value;
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        // Up to 50 rounds of 100 ms, stopping as soon as onSuccess has stored a value.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        RecordedRequest request = backend.lastRequest("pay/channel/identity/verify");
        HttpUrl url = request.getRequestUrl();
        // AUTH_CODE_TYPE is expected to go out as op_type 2, with the code and channel id sent as
        // strings.
        assertEquals("2", url.queryParameter("op_type"));
        assertEquals("code-9", url.queryParameter("auth_code"));
        assertEquals("134", url.queryParameter("channel_id"));
    }

    @Test
    public void verifyCallsHandTheAnsweredDataToTheirCallers() throws Exception {
        // One backend answers all three paths; answer returns the backend, so the calls chain.
        LocalBackend.start()
                .answer("v2/channel/list", "{\"errno\":0,\"data\":{\"channel_list\":[{\"channel_id\":134}]}}")
                .answer("channel/bind", "{\"errno\":0,\"data\":{\"bind_url\":\"https://bind.example/b\"}}")
                .answer("code2UnionId", "{\"errno\":0,\"data\":{\"unionId\":\"u-1\"}}");
        // A single service instance is reused, so all three calls share whatever setup the
        // constructor does.
        VerifyServiceImpl service = new VerifyServiceImpl(RuntimeEnvironment.getApplication());
        AtomicReference<VerifyBean> channels = new AtomicReference<>();
        AtomicReference<BindUrlBean> bind = new AtomicReference<>();
        AtomicReference<UnionIdBean> union = new AtomicReference<>();

        // All three calls are issued before any waiting, so they can be in flight together.
        service.getChannelList(callback(channels));
        service.bindChannel(134, "tk", callback(bind));
        service.code2UnionId("wx-app", "code-1", callback(union));
        // Loops until every reference is set or 50 rounds of 100 ms pass; any reference still null
        // makes its assertion below fail.
        for (int i = 0; i < 50 && (channels.get() == null || bind.get() == null || union.get() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // data is read as a generic JSON tree rather than a typed field, so each value is pulled
        // out by key.
        assertEquals(134, channels.get().data.getAsJsonObject().getAsJsonArray("channel_list").get(0)
                .getAsJsonObject().get("channel_id").getAsInt());
        assertEquals("https://bind.example/b", bind.get().data.getAsJsonObject().get("bind_url").getAsString());
        assertEquals("u-1", union.get().data.getAsJsonObject().get("unionId").getAsString());
    }

    /**
     * Shared callback that stores a success value in the given reference and ignores failures,
     * leaving it null.
     */
    private static <T extends BaseResponse> RpcService.Callback<T> callback(AtomicReference<T> result) {
        return new RpcService.Callback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onFailure(IOException e) {
            }
        };
    }
}
