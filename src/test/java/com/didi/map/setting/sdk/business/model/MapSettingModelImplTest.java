package com.didi.map.setting.sdk.business.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.map.setting.sdk.MapSettingStore;
import com.didi.map.setting.sdk.SettingProvider;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.Request;
import com.didi.map.setting.sdk.business.pb.Response;
import com.didi.sdk.foundation.net.NetManager;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapSettingModelImplTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        NetManager.setHostOverride(null);
        server.shutdown();
    }

    @Test
    public void newerServerSettingsAreSavedLocally() throws Exception {
        byte[] reply = new Response.Builder().confVersion(5L).confInfo(new ConfInfo.Builder().build()).build().toByteArray();
        server.enqueue(new MockResponse().setBody(new Buffer().write(reply)));
        server.start();
        NetManager.setHostOverride(server.url("/").toString());

        CountDownLatch saved = new CountDownLatch(1);
        String[] savedFor = new String[1];
        SettingProvider provider = new SettingProvider() {
            @Override
            public void saveSetting(String driverId, Response response) {
                savedFor[0] = driverId;
            }

            @Override
            public MapSettingData buildSettingData(ConfInfo confInfo, Long confVersion) {
                MapSettingData data = new MapSettingData();
                data.updateVersion(confVersion, true);
                saved.countDown();
                return data;
            }

            @Override
            public MapSettingData getSetting(String driverId) {
                return null;
            }

            @Override
            public MapSettingData getDefaultSetting() {
                MapSettingData data = new MapSettingData();
                data.naviType = "local";
                return data;
            }

            @Override
            public void updateConfVersion(String driverId, Long version) {
            }
        };
        MapSettingDriverInfo driverInfo = new MapSettingDriverInfo();
        driverInfo.set("42", 1, "", "token", 0, "1.0");

        new MapSettingModelImpl(RuntimeEnvironment.getApplication()).requestSetting(provider, driverInfo);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/navi-conf/v1/fetch", request.getPath());
        Request sent = new Wire().parseFrom(request.getBody().readByteArray(), Request.class);
        assertEquals(Long.valueOf(42L), sent.driverId);
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        assertEquals("42", savedFor[0]);
        MapSettingStore store = MapSettingStore.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50 && store.getSettingData() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(5L, store.getSettingData().confVersion);
    }
}
