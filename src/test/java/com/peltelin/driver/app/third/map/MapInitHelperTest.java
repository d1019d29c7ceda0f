/*
 * Follows navigation map settings through one driver session. After login, MapInitHelper.init
 * fetches settings from navi-conf/v1/fetch, and the store and MapSettingManager expose them.
 * Toggling traffic on the settings page sends navi-conf/v1/update and adopts the returned version.
 * A later fetch answered with an error code is logged and leaves the stored settings untouched.
 * Requests and answers are protobuf bytes read with Wire, and the steps must run in this order
 * because each one checks the version stored by the one before.
 */
package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;

import com.didi.map.setting.sdk.MapSettingActivity;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.MapSettingStore;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.Request;
import com.didi.map.setting.sdk.business.pb.Response;
import com.didi.map.setting.sdk.business.pb.ViewMode;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;
import com.peltelin.driver.launcher.LaunchFlow;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapInitHelperTest {

    @Test
    public void settingsFetchedAfterLoginChangedOnThePageReachNavigation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        LocalBackend backend = LocalBackend.start();
        // The fetch answer carries version 5 with traffic off and the North view mode. The update
        // answer carries only version 6.
        backend.answer("navi-conf/v1/fetch", new Response.Builder().confVersion(5L)
                .confInfo(new ConfInfo.Builder().traffic(false).viewMode(ViewMode.North).build()).build().toByteArray());
        backend.answer("navi-conf/v1/update", new Response.Builder().confVersion(6L).build().toByteArray());
        DriverInfoService.INSTANCE.onLogin("42", "13800000000");
        MapSettingStore store = MapSettingStore.getInstance(app);
        MapSettingManager settings = MapSettingManager.getInstance(app);

        MapInitHelper.init(app);
        LaunchFlow.waitUntil(() -> store.getSettingData() != null && store.getSettingData().confVersion == 5);

        Request fetch = new Wire().parseFrom(backend.lastRequest("navi-conf/v1/fetch").getBody().readByteArray(), Request.class);
        // The fetch request must carry the logged-in driver id 42 as a Long.
        assertEquals(Long.valueOf(42L), fetch.driverId);
        assertFalse(settings.isTrafficEnabled());
        // The North view mode must come out of the manager as the int 2.
        assertEquals(2, settings.getFullNavViewMode());

        MapSettingActivity page = Robolectric.buildActivity(MapSettingActivity.class).setup().get();
        CheckBox traffic = page.findViewById(R.id.map_setting_traffic);
        assertFalse(traffic.isChecked());
        traffic.performClick();
        // The click turns traffic on, and the wait ends once the update answer's version 6 is
        // stored.
        LaunchFlow.waitUntil(() -> store.getSettingData().confVersion == 6);

        Request update = new Wire().parseFrom(backend.lastRequest("navi-conf/v1/update").getBody().readByteArray(), Request.class);
        assertEquals(Boolean.TRUE, update.confInfo.traffic);
        assertTrue(settings.isTrafficEnabled());

        // An answer with errCode 1 and version 9 replaces the earlier fetch answer, and logging in
        // again triggers another fetch.
        backend.answer("navi-conf/v1/fetch", new Response.Builder().confVersion(9L).errCode(1).build().toByteArray());
        DriverInfoService.INSTANCE.onLogin("42", "13800000000");
        // The wait keys on the MapSetting log line ending in response 1, because the stored data
        // must not change and so can't signal that the fetch finished.
        LaunchFlow.waitUntil(() -> ShadowLog.getLogsForTag("MapSetting").stream().anyMatch(l -> l.msg.endsWith("response 1")));
        // Version stays 6 and traffic stays on, so the errored version 9 answer was not applied.
        assertEquals(6, store.getSettingData().confVersion);
        assertTrue(settings.isTrafficEnabled());
    }
}
