package com.peltelin.driver.smartcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService;
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface;
import com.didi.sdk.business.core.smartcall.api.config.SmartCall;
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurityCallDmcReceiverTest {

    private static final String PUSH = "{\"msg_type\":\"990005\",\"msg_body\":{\"phoneId\":\"ph-1\",\"phoneType\":2,\"oid\":\"sc-1\"}}";

    private final List<SecurityCallEntity> reminders = new ArrayList<>();

    private HhDmcDiPushListenerInner pushChannel() {
        SmartCall.INSTANCE.initialize(new SmartCallConfig.Builder().createSmartCallView(entity -> {
            reminders.add(entity);
            return new ICallIngInterface() { };
        }).build());
        HhDmcDiPushListenerInner channel = new HhDmcDiPushListenerInner();
        shadowOf(Looper.getMainLooper()).idle();
        return channel;
    }

    @Test
    public void securityCallPushShowsOneCallReminder() throws Exception {
        HhDmcDiPushListenerInner channel = pushChannel();

        channel.onReceive(new JSONObject(PUSH));
        channel.onReceive(new JSONObject(PUSH));

        assertEquals(1, reminders.size());
        assertEquals("sc-1", reminders.get(0).getOid());
        assertEquals("ph-1", reminders.get(0).getPhoneId());
        assertTrue(SmartCallBusinessService.getInstance().getInCall());
    }

    @Test
    public void withoutNetworkTheCallIsReportedAsNoPermission() throws Exception {
        LocalBackend backend = LocalBackend.start();
        HhDmcDiPushListenerInner channel = pushChannel();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        channel.onReceive(new JSONObject(PUSH));
        RecordedRequest upload = null;
        for (int i = 0; i < 200 && (upload = upload(backend)) == null; i++) {
            Thread.sleep(25);
        }

        assertEquals(0, reminders.size());
        assertEquals("sc-1", upload.getRequestUrl().queryParameter("oid"));
        assertEquals("3", upload.getRequestUrl().queryParameter("status"));
    }

    /** This test's upload (other tests may upload call states to the shared server too). */
    private static RecordedRequest upload(LocalBackend backend) {
        return backend.requests().stream()
                .filter(r -> r.getPath().contains("dUploadCallStatus") && "sc-1".equals(r.getRequestUrl().queryParameter("oid")))
                .findFirst().orElse(null);
    }
}
