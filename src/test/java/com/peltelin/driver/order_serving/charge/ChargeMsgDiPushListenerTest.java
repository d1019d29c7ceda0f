/*
 * Delivers a realtime-fee push through the push client and checks that ChargeMsgHandler re-sends
 * it as one local broadcast for the serving page. The fee is an OrderRealtimeFeeReqV2 protobuf
 * wrapped in a PushMsg of the matching type, which itself goes out under the app push message
 * type. The receiver is registered before delivery, and the main looper is drained afterwards so
 * posted work has run.
 */
package com.peltelin.driver.order_serving.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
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
public class ChargeMsgDiPushListenerTest {

    @Test
    public void realtimeFeePushReachesTheServingPage() {
        Context app = RuntimeEnvironment.getApplication();
        PushService.getInstance().init(new PushConfig.Builder().app(RuntimeEnvironment.getApplication()).pushHost("dpush.local").build());
        List<Intent> fees = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fees.add(intent);
            }
        }, new IntentFilter(ChargeMsgHandler.ACTION_REALTIME_FEE));

        // Only oid, timestamp and an empty JSON plutus_data are set, and no fee value is given,
        // which the zero-fee asserts below depend on.
        byte[] fee = new OrderRealtimeFeeReqV2.Builder().oid("o7").timestamp(100L).plutus_data("{}").build().toByteArray();
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                .type(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.getValue()).payload(ByteString.of(fee)).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fees.size());
        // The oid comes through under the params_oid key.
        assertEquals("o7", fees.get(0).getStringExtra("params_oid"));
        // no total fee in the push: the fee is zero
        assertEquals("0", fees.get(0).getStringExtra("params_total_fee"));
        // The numeric fee is 0.0. The default of -1 makes a missing extra fail, and the final 0.0
        // is the delta, so the match must be exact.
        assertEquals(0.0, fees.get(0).getDoubleExtra("params_fee", -1), 0.0);
    }
}
