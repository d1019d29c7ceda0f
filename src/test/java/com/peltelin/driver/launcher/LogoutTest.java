/*
 * Checks what a logout changes. The first test starts from stored page 4 and expects a logout to
 * store page 2. The second loads driver 1's navigation config and makes a change the backend
 * refuses. It then swaps in driver 2's answers and logs driver 2 in. It checks that driver 2's
 * fetch starts from version 0 under driver 2's id, and that driver 2's own change is sent under
 * that id and stores the returned version.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.didi.map.setting.sdk.MapSettingActivity;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.MapSettings;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.NaviType;
import com.didi.map.setting.sdk.business.pb.Request;
import com.didi.map.setting.sdk.business.pb.Response;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.passport.PassportHelper;
import com.peltelin.driver.R;
import com.peltelin.driver.SchemeManager;
import com.squareup.wire.Wire;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutStoresTheLoginPage() {
        // Page 4 is stored before launch, so a later value of 2 can only come from the logout.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_permis_v2", 0).edit()
                .putInt("launcher_setup_page", 4).commit();
        LaunchFlow.launch();
        PassportHelper.notifyLogout(RuntimeEnvironment.getApplication());
        // Idling lets anything the logout posted to the main looper run before the stored page is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, LaunchFlow.storedState());
    }

    /** The navigation settings page, opened by the app's link from the home page. */
    private static Activity openSettings(Activity home) {
        // The scheme is processed with the home activity, and the intent it starts is then built
        // into the settings activity.
        SchemeManager.getInstance().processSchemeUri(home, Uri.parse("peltelindriver://setting/navigation"));
        return Robolectric.buildActivity(MapSettingActivity.class, LaunchFlow.nextStarted()).setup().get();
    }

    private static Request lastSent(LocalBackend backend, String api) throws Exception {
        // clone() reads a copy of the Okio buffer, so the recorded body stays readable for later
        // calls; Wire then parses the bytes as a Request.
        return new Wire().parseFrom(backend.lastRequest(api).getBody().clone().readByteArray(), Request.class);
    }

    @Test
    public void driverBAfterDriverALoggedOutGetsOnlyTheirOwnMapSettingsAndTheirPageChanges() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        // Driver 1's config is version 5 with the native map type. The update answer carries
        // errCode 1, so driver 1's change is refused.
        backend.answer("navi-conf/v1/fetch", new Response.Builder().confVersion(5L)
                        .confInfo(new ConfInfo.Builder().naviType(NaviType.NativeMap).build()).build().toByteArray())
                .answer("navi-conf/v1/update", new Response.Builder().errCode(1).build().toByteArray());
        MapSettings navigation = MapSettings.getInstance(RuntimeEnvironment.getApplication());
        MapSettingManager settings = MapSettingManager.getInstance(RuntimeEnvironment.getApplication());
        Activity home = LaunchFlow.home();
        // Waits until driver 1's version-5 config has been applied before the map type is read.
        LaunchFlow.waitUntil(() -> settings.getSetting().confVersion == 5);
        assertEquals("didi", navigation.getMapType());
        openSettings(home).findViewById(R.id.map_setting_broadcast).performClick();
        LaunchFlow.waitUntil(() -> backend.lastRequest("navi-conf/v1/update") != null);

        // Driver 2's config differs: version 3, a different map type and traffic off. Updates now
        // answer with version 4.
        backend.answer("navi-conf/v1/fetch", new Response.Builder().confVersion(3L).confInfo(new ConfInfo.Builder()
                .naviType(NaviType.GaodeMap).traffic(false).build()).build().toByteArray())
                .answer("navi-conf/v1/update", new Response.Builder().confVersion(4L).build().toByteArray());
        SchemeManager.getInstance().processSchemeUri(Uri.parse("peltelindriver://home/checkrunningorder"));
        DriverInfoService.INSTANCE.onLogin("2", "13900000000");
        LaunchFlow.waitUntil(() -> "amap".equals(navigation.getMapType()));
        // The fetch for driver 2 carries driver id 2 and confVersion 0, so driver 1's version 5 is
        // not carried over.
        Request fetch = lastSent(backend, "navi-conf/v1/fetch");
        assertEquals(Long.valueOf(2L), fetch.driverId);
        assertEquals(Long.valueOf(0L), fetch.confVersion);
        // The last update on record is still driver 1's refused one, so no update was sent for
        // driver 2 during the switch.
        assertEquals(Long.valueOf(1L), lastSent(backend, "navi-conf/v1/update").driverId);

        // Traffic was off in driver 2's config, so this click must turn it on.
        openSettings(home).findViewById(R.id.map_setting_traffic).performClick();
        assertTrue(settings.isTrafficEnabled());
        // Version 4 from the update answer is stored, and the update was sent under driver 2's id.
        LaunchFlow.waitUntil(() -> settings.getSetting().confVersion == 4);
        assertEquals(Long.valueOf(2L), lastSent(backend, "navi-conf/v1/update").driverId);
    }
}
