/*
 * Delivers pushes through the push client after a full login and checks that the home list adds
 * marketing, payment and registration-result messages as cards above the server card, newest
 * first. A push whose JSON body is cut short adds nothing. The helper wraps each body in a PushMsg
 * of the given type and delivers it as an app push message request.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import java.util.Arrays;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePushTest {

    @Test
    public void marketingPayAndRegisterPushesShowAsCardsAndABadBodyIsDropped() {
        // The server card is the baseline; waiting for it first means the pushes land in an
        // already loaded list.
        LocalBackend.start().answer("dGetHomeCard", "{\"errno\":0,\"data\":[{\"title\":\"Weekend bonus\"}]}");
        MainActivity home = LaunchFlow.loginToHome().get();
        LaunchFlow.waitUntil(() -> home.findViewById(R.id.home_list) != null
                && LaunchFlow.texts(home.findViewById(R.id.home_list)).contains("Weekend bonus"));

        push(PushMessageType.kPushMessageTypeDriverMarketingMsgReq, "{\"title\":\"Double points tonight\"}");
        // Truncated JSON; it must be dropped without blocking the valid pushes that follow.
        push(PushMessageType.kPushMessageTypeDriverMarketingMsgReq, "{\"title\":");
        push(PushMessageType.kPushMessageTypeDriverMsgPayReq, "{\"oid\":\"o42\",\"title\":\"Passenger paid\"}");
        push(PushMessageType.kPushMessageTypeDriverRegisterResultReq, "{\"title\":\"Account approved\"}");
        // Four items means one server card plus the three valid pushes, with the malformed push
        // not counted.
        LaunchFlow.waitUntil(() -> ((RecyclerView) home.findViewById(R.id.home_list)).getAdapter().getItemCount() == 4);

        // Newest first: the registration result pushed last sits at the top, and the server card
        // stays at the bottom.
        assertEquals(Arrays.asList("Account approved", "Passenger paid", "Double points tonight", "Weekend bonus"),
                LaunchFlow.texts(home.findViewById(R.id.home_list)));
    }

    /**
     * The push type goes into PushMsg.type and the UTF-8 body into its payload, while the outer
     * message type is the app push message request.
     */
    private static void push(PushMessageType type, String body) {
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                .type(type.getValue()).payload(ByteString.encodeUtf8(body)).build().toByteArray());
    }
}
