package com.lorretro.libdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.casper.core.base.protocol.CasperTracker;
import com.didi.casper.core.network.protocol.CasperNetworkProtocol;
import com.didi.casper.core.service.CasperServices;
import com.lorretro.libdynamic.casper.KfCasperNetwork;
import com.lorretro.libdynamic.track.DynamicTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicManagerTest {

    @Test
    public void initStartsCasperAndSendsItsEventsToTheAppTracker() {
        List<String> events = new ArrayList<>();
        DynamicManager.INSTANCE.init(new DynamicConfig.Builder(RuntimeEnvironment.getApplication())
                .setTrackerDelegate(new DynamicTracker.TrackerDelegate() {
                    @Override
                    public void trackEvent(String name, Map<String, Object> params) {
                        events.add(name + params);
                    }

                    @Override
                    public void trackSampleEvent(String eventId, Map<String, ?> params, float sampleRate) {
                    }
                }).build());

        CasperTracker.INSTANCE.track("tech_casper_monitor_download_cache", Collections.singletonMap("type", 1));

        assertEquals(Collections.singletonList("tech_casper_monitor_download_cache{type=1}"), events);
        assertTrue(CasperServices.Locator.INSTANCE.find(CasperNetworkProtocol.class) instanceof KfCasperNetwork);
    }
}
