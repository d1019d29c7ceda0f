package com.didi.sdk.foundation.pay;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import java.util.ArrayList;
import java.util.List;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessPayPushReceiverTest {

    @Test
    public void paidPushOnTheLinkReachesThePayListeners() {
        Application app = RuntimeEnvironment.getApplication();
        PushService.getInstance().init(new PushConfig.Builder().app(app).pushHost("push.local").build());
        List<String> results = new ArrayList<>();
        PayServiceProviderImpl.listeners.add((oid, paid, msg) -> results.add(oid + " " + paid + " " + msg));

        byte[] pay = new DriverMsgPayReq.Builder().oid("o1").build().toByteArray();
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder().p_id(7L)
                .type(PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue()).payload(ByteString.of(pay)).build().toByteArray());

        assertEquals(List.of("o1 true " + app.getString(R.string.has_paied)), results);
    }
}
