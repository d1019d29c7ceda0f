/*
 * Delivers an app push with push id 42 through PushClient and waits for the receipt request that
 * must reach the backend at "server/msgmonitor/update". The receipt's p_id must match the pushed
 * id, and its state parameter must be "3".
 */
package com.didi.sdk.foundation.push.didi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgGateUploadTest {

    @Test
    public void anAppPushIsReceiptedWithItsPushId() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // Clears earlier requests so lastRequest cannot return a receipt left by another test.
        backend.reset();
        PushService.getInstance().init(new PushConfig.Builder().app(RuntimeEnvironment.getApplication()).pushHost("dpush.local").build());

        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                new PushMsg.Builder().p_id(42L).type(99).build().toByteArray());

        RecordedRequest receipt = null;
        // Polls every 10 ms for up to 5 seconds of wall time; the main looper is never idled, so
        // the receipt has to be sent without any main-looper task running.
        for (long end = System.currentTimeMillis() + 5000; receipt == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            receipt = backend.lastRequest("server/msgmonitor/update");
        }
        assertNotNull(receipt);
        assertEquals("42", receipt.getRequestUrl().queryParameter("p_id"));
        assertEquals("3", receipt.getRequestUrl().queryParameter("state"));
    }
}
