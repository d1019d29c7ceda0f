/*
 * Feeds a raw app-push frame into PushClient.deliver and checks that DiPushManager dispatches it
 * by the PushMsg type. Only the listener whose getTargetMsgType equals that type receives the
 * payload, decoded as a UTF-8 string. PushService is initialised first with the application and a
 * push host.
 */
package com.didi.sdk.foundation.push.didi;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.protobuf.MsgType;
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
public class DiPushManagerTest {

    @Test
    public void aTextPushReachesOnlyTheListenerOfItsType() {
        PushService.getInstance().init(new PushConfig.Builder().app(RuntimeEnvironment.getApplication()).pushHost("dpush.local").build());
        List<String> received = new ArrayList<>();
        // Two listeners with neighbouring types; a message of type 2089 must produce one entry,
        // not two.
        DiPushManager.registerListener(listener(2089, received));
        DiPushManager.registerListener(listener(2090, received));

        // The frame pairs the app-push message type code with the encoded PushMsg bytes, which
        // carry type 2089 and a JSON payload.
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                .type(2089).payload(ByteString.encodeUtf8("{\"oid\":\"o1\"}")).build().toByteArray());

        assertEquals(List.of("2089 {\"oid\":\"o1\"}"), received);
    }

    /**
     * The listener prefixes each message with its own type, so the recorded entry shows which
     * listener handled it.
     */
    private static CommonDiPushListener listener(int type, List<String> received) {
        return new CommonDiPushListener() {
            @Override
            public int getTargetMsgType() {
                return type;
            }

            @Override
            public void onReceived(String msg) {
                received.add(type + " " + msg);
            }
        };
    }
}
