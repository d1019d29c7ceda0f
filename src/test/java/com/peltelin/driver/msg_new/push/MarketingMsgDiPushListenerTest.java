/*
 * Sends a raw marketing push through the push client and checks that it reaches the home-message
 * dispatcher as one message. The message's title comes from the JSON payload.
 */
package com.peltelin.driver.msg_new.push;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.didi.sdk.business.core.home.msg.HomeMsgDispatcher;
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
public class MarketingMsgDiPushListenerTest {

    @Test
    public void marketingPushReachesTheHomeMessages() {
        // The push service must be initialised before delivery so that it has the app context and
        // a host.
        PushService.getInstance().init(new PushConfig.Builder().app(RuntimeEnvironment.getApplication()).pushHost("dpush.local").build());
        List<HHHomeMsg> received = new ArrayList<>();
        HomeMsgDispatcher.register(received::add);

        // The outer type marks an app push request; the inner push type selects the marketing
        // listener, and the payload is the UTF-8 JSON it parses.
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                .type(PushMessageType.kPushMessageTypeDriverMarketingMsgReq.getValue())
                .payload(ByteString.encodeUtf8("{\"title\":\"Double points tonight\"}")).build().toByteArray());

        // Checked straight after deliver without idling any looper, so the message must be
        // dispatched synchronously.
        assertEquals(1, received.size());
        assertEquals("Double points tonight", received.get(0).mTitle);
    }
}
