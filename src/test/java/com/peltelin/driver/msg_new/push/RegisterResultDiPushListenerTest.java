/*
 * Drives a driver-registration-result push through the push client and checks that, with the
 * message centre set to its new version, the push reaches the home-message dispatcher as a
 * NewVersionRegisterResultHomeMsg and causes exactly one home-refresh local broadcast. The order
 * of setup matters: the push service is initialised, then the new-version flag is set, then both
 * listeners are registered, and only then is the push delivered. The main looper is drained before
 * asserting, so work posted to the main thread has run first. The @After method turns the flag
 * back off so the singleton's state does not carry into other tests.
 */
package com.peltelin.driver.msg_new.push;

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
import com.didi.sdk.business.core.msg.api.MsgBusinessService;
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.dispatch.HomeMsgDispatcher;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.peltelin.driver.home.refresh.HomeRefreshHelper;
import com.peltelin.driver.msg_new.model.NewVersionRegisterResultHomeMsg;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterResultDiPushListenerTest {

    /**
     * Runs after each test, because MsgBusinessService is a process-wide singleton and the
     * new-version flag set in the test would otherwise stay on for tests that follow.
     */
    @After
    public void backToTheOldMessageCentre() {
        MsgBusinessService.getInstance().initialize(new MsgCenterConfig.Builder().isNewVersion(false).build());
    }

    @Test
    public void registerResultOfTheNewMessageCentreReachesItAndRefreshesHome() {
        Context app = RuntimeEnvironment.getApplication();
        PushService.getInstance().init(new PushConfig.Builder().app(RuntimeEnvironment.getApplication()).pushHost("dpush.local").build());
        MsgBusinessService.getInstance().initialize(new MsgCenterConfig.Builder().isNewVersion(true).build());
        List<HomeMsg> received = new ArrayList<>();
        // Collects every dispatched HomeMsg, and the test expects exactly one.
        HomeMsgDispatcher.register(received::add);
        List<Intent> refreshes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter(HomeRefreshHelper.ACTION_HOME_REFRESH));

        // The outer call carries the app push message type, while the inner PushMsg carries the
        // register-result type and a UTF-8 JSON payload that holds only a title.
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                .type(PushMessageType.kPushMessageTypeDriverRegisterResultReq.getValue())
                .payload(ByteString.encodeUtf8("{\"title\":\"Registration passed\"}")).build().toByteArray());
        // Runs everything queued on Robolectric's paused main looper, so posted dispatches and
        // broadcasts happen before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(NewVersionRegisterResultHomeMsg.class, received.get(0).getClass());
        assertEquals(1, refreshes.size());
        // The refresh intent must carry 2 under EXTRA_FROM, and 0 is the fallback, so a missing
        // extra fails here.
        assertEquals(2, refreshes.get(0).getIntExtra(HomeRefreshHelper.EXTRA_FROM, 0));
    }
}
