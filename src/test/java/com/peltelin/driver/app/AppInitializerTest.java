/*
 * Checks what AppInitializer.onCreate leaves configured across the services it sets up, and that
 * an order scheme link opens the trip-end page. The first test starts a LocalBackend with a canned
 * answer and runs onCreate, then reads back each service's settings. It drives the push connection
 * service and the online state to compare notification texts, and checks that an order-finish
 * broadcast yields one order-state-changed broadcast. Finally it waits for a config request and
 * north mode. The helper at the end reads the push-connection notification's text from the
 * shadowed NotificationManager.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import com.didi.safety.god.api.SafetyGod;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationConfig;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.PermissionTracker;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.business.api.TrackManager;
import com.didi.sdk.business.api.UpgradeService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.SourceType;
import com.xiaojuchefu.prism.tool.Prism;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void eachInitHelperLeavesItsServiceConfigured() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // Registered before onCreate so that any getIndexGrayStyle request made during it gets
        // this successful reply.
        backend.answer("getIndexGrayStyle", "{\"errno\":0,\"data\":{\"is_gray_style\":1}}");
        Application app = HHDriverApplication.getInstance();

        AppInitializer.getInstance().onCreate();

        assertTrue(com.peltelin.driver.SchemeManager.getInstance().isEnabled());
        assertEquals(2, ToastService.getInstance().getConfig().getToastStyle());
        assertEquals(2, TrackManager.getInstance().getGlobalParams().get("source_type"));
        assertEquals(app.getPackageName(), Prism.getPackageName());
        assertEquals("gulf_driver", ToggleManager.getInstance().getConfig().getNamespace());
        assertEquals(2, PermissionTracker.getInstance().getPermissionConfig().getType());
        assertEquals(4, SafetyGod.getStyle());
        assertEquals("https://apm.driver-platform.example", UpgradeService.getInstance().getUpgradeConfig().getHost());
        LocationConfig location = LocationService.getInstance().getLocationConfig();
        assertEquals(SourceType.SourceTypeHonghu, location.getSourceType());
        // 20 * 60 * 1000 = 1,200,000 ms, a twenty-minute city update interval; the L suffix keeps
        // the comparison in long.
        assertEquals(20 * 60 * 1000L, location.getDriverStateProvider().getCityUpdateProvider().getUpdateInterval());
        assertEquals(2, DriverInfoService.INSTANCE.getInitConfig().getLawList().size());
        assertTrue(com.didi.sdk.business.core.msg.api.MsgBusinessService.getInstance().getCardFactory()
                instanceof com.peltelin.driver.msg_new.HHCardFactory);
        assertTrue(com.didi.sdk.business.api.push.PushService.getInstance().isConnected());
        // Creates the push connection service and starts it with flags 0 and start id 1, before
        // the online state changes whose notification text is checked next.
        org.robolectric.Robolectric.buildService(com.didi.sdk.foundation.push.didi.PushConnService.class).create().startCommand(0, 1);
        com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService online =
                com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService.getInstance();
        online.goOnline();
        // Going online should set the notification text to the online content string. Going
        // offline with default params should set it to the end_off content string.
        assertEquals(app.getString(com.peltelin.driver.R.string.hh_main_push_notification_online_content), pushNotificationText(app));
        online.goOffline(com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OfflineParams.createDefault());
        assertEquals(app.getString(com.peltelin.driver.R.string.hh_main_push_notification_end_off_content), pushNotificationText(app));
        assertEquals(2, com.didi.sdk.business.api.DialogService.getInstance().getConfig().getDialogStyle());
        assertNotNull(com.didi.sdk.business.api.DialogService.getInstance().getSchemeHandler());
        assertTrue(com.lorretro.libdynamic.bridge.DynamicBridge.INSTANCE.getBridgeDelegate()
                instanceof com.peltelin.driver.dynamic.BridgeDelegate);
        assertTrue(com.lorretro.libdynamic.track.DynamicTracker.INSTANCE.getTrackerDelegate()
                instanceof com.peltelin.driver.dynamic.TrackDelegate);
        java.util.List<android.content.Intent> rebroadcast = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager lbm =
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app);
        // Collects every intent carrying the order-state-changed action sent through the local
        // broadcast manager.
        lbm.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context c, android.content.Intent i) {
                rebroadcast.add(i);
            }
        }, new android.content.IntentFilter(com.peltelin.driver.order_serving.StatusBroadcaster.ACTION_ORDER_STATE_CHANGED));
        // sendBroadcastSync dispatches to the registered receivers before returning, so the count
        // is read straight away. One order-finish broadcast should give exactly one
        // order-state-changed intent.
        lbm.sendBroadcastSync(new android.content.Intent(
                com.peltelin.driver.order_serving.OrderBroadcastActions.ACTION_ORDER_FINISH_SUCCESS));
        assertEquals(1, rebroadcast.size());
        // Idles the main looper every 10 ms until the config request is seen and north mode is on,
        // or 10 s pass. The asserts after the loop then show which of the two did not happen.
        long end = System.currentTimeMillis() + 10_000;
        while ((backend.lastRequest("dGetConfig/index") == null || !AppInfoService.INSTANCE.isNorthMode())
                && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.lastRequest("dGetConfig/index"));
        assertTrue(AppInfoService.INSTANCE.isNorthMode());
    }

    @Test
    public void orderSchemeOpensTripEndPage() {
        Application app = HHDriverApplication.getInstance();

        // The link's scene=2 and oid=77 should arrive as the int extra "params_scene" and the
        // string extra "params_oid" of a TripEndActivity intent. The -1 default makes a missing
        // scene extra fail the check.
        com.peltelin.driver.SchemeManager.getInstance().processSchemeUri(app, 1, "peltelindriver://order?scene=2&oid=77", null);

        android.content.Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(com.peltelin.driver.order_serving.tripend.view.TripEndActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("params_scene", -1));
        assertEquals("77", started.getStringExtra("params_oid"));
    }

    private static String pushNotificationText(Application app) {
        // Reads the notification posted under PushConnStateNotification's id. A missing EXTRA_TEXT
        // becomes the string "null", and a missing notification throws a NullPointerException.
        android.app.Notification n = Shadows.shadowOf(app.getSystemService(android.app.NotificationManager.class))
                .getNotification(com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification.getNotificationId());
        return String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
    }
}
