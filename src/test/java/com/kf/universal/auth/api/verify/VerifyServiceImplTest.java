package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.IdentityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyServiceImplTest {

    @Test
    public void verifyIdentityWithAuthCodeSendsOpTypeAndCode() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("channel/identity/verify", "{\"errno\":0,\"errmsg\":\"ok\"}");
        final IdentityBean[] result = new IdentityBean[1];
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
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        RecordedRequest request = backend.lastRequest("pay/channel/identity/verify");
        HttpUrl url = request.getRequestUrl();
        assertEquals("2", url.queryParameter("op_type"));
        assertEquals("code-9", url.queryParameter("auth_code"));
        assertEquals("134", url.queryParameter("channel_id"));
    }
}
