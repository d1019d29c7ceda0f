/*
 * Feeds one raw push message into the push client and expects exactly one local broadcast of the
 * order-status-changed action in return. The push service is initialised with the test application
 * first, and a receiver records every action it hears. The main looper is drained before the check
 * because LocalBroadcastManager delivers asynchronous broadcasts through a main-thread handler.
 */
package com.didi.sdk.business.config.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.business.api.serving.model.ServingKeys;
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
public class ServingConfigHandlerTest {

    @Test
    public void servingConfigPushAsksTheServingPageToReloadItsOrder() {
        Application app = RuntimeEnvironment.getApplication();
        PushService.getInstance().init(new PushConfig.Builder().app(app).pushHost("push.local").build());
        List<String> actions = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, new IntentFilter(ServingKeys.Keys.ActionKeys.ACTION_ORDER_STATUS_CHANGED));

        // The message is built as protobuf bytes with p_id 9, type 22 and an empty JSON object as
        // payload, then delivered under the app push request message type.
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder().p_id(9L)
                .type(22).payload(ByteString.encodeUtf8("{}")).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ServingKeys.Keys.ActionKeys.ACTION_ORDER_STATUS_CHANGED), actions);
    }
}
