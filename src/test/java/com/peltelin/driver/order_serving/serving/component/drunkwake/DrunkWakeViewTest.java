/*
 * Feeds drunk-passenger pushes through the push client to a DrunkWakeView. Only the push for the
 * order now being served may make the view visible, with text fetched from the local backend, and
 * a click must open the fetched URL. Setup runs in a fixed order: activity, push service, backend
 * answer, current order in the cache, then the hidden view, with the pushes sent last. Visibility
 * comes only after a network round trip, so the test polls by sleeping and draining the main
 * looper, and the @After method clears the shared current order.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.ServingState;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.peltelin.driver.R;

import java.lang.reflect.Proxy;

import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrunkWakeViewTest {

    @After
    public void noOrder() {
        OrderServingService.getInstance().getOrderCache().setCurrentOrder(null);
    }

    @Test
    public void drunkPushForTheServedOrderShowsTheReminderThatOpensItsPage() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushService.getInstance().init(new PushConfig.Builder().app(activity.getApplication()).pushHost("dpush.local").build());
        LocalBackend.start().answer("dDrunkReminder", "{\"errno\":0,\"data\":{\"content\":\"The passenger may be drunk\","
                + "\"button_text\":\"See how to help\",\"url\":\"https://h5.example/drunk\"}}");
        OrderServingService.getInstance().getOrderCache().setCurrentOrder(order("o5"));
        DrunkWakeView view = new DrunkWakeView(activity);
        // The view starts as GONE, so VISIBLE can only result from handling a push.
        view.setVisibility(View.GONE);
        activity.setContentView(view);

        // o4 is not the cached current order and must be ignored, while o5 matches the order set
        // above and triggers the reminder.
        deliver("{\"oid\":\"o4\"}");
        deliver("{\"oid\":\"o5\"}");
        // Polls up to 100 times at 50 ms, about 5 seconds, and stops once the view is visible.
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("The passenger may be drunk", ((TextView) view.findViewById(R.id.drunk_wake_tv)).getText().toString());
        view.performClick();
        // The click must start an activity whose data is the url from the backend reply.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example/drunk", opened.getDataString());
    }

    /**
     * Wraps the JSON in a PushMsg of type 2089, sends it under the app push message type and hands
     * it to the push client.
     */
    private static void deliver(String json) {
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                new PushMsg.Builder().type(2089).payload(ByteString.encodeUtf8(json)).build().toByteArray());
    }

    /**
     * Builds a ServingState proxy that answers getOrderId with oid and returns false, 0, 0L or
     * null for every other method, matching each return type.
     */
    private static ServingState order(String oid) {
        return (ServingState) Proxy.newProxyInstance(ServingState.class.getClassLoader(), new Class<?>[]{ServingState.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getOrderId")) {
                        return oid;
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L : null;
                });
    }
}
