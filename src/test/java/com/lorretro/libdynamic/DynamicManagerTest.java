package com.lorretro.libdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.lorretro.libdynamic.track.DynamicTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicManagerTest {

    @Test
    public void initKeepsConfigAndWiresTracker() {
        final List<String> events = new ArrayList<>();
        DynamicTracker.TrackerDelegate tracker = new DynamicTracker.TrackerDelegate() {
            @Override
            public void trackEvent(String name, Map<String, Object> params) {
                events.add(name);
            }

            @Override
            public void trackSampleEvent(String eventId, Map<String, ?> params, float sampleRate) {
            }
        };
        Object task = new Object();
        Application app = RuntimeEnvironment.getApplication();
        DynamicManager.INSTANCE.init(new DynamicConfig.Builder(app).setTaskDelegate(task).setTrackerDelegate(tracker).build());

        assertSame(app, DynamicManager.INSTANCE.getConfig().getApplication());
        assertSame(task, DynamicManager.INSTANCE.getConfig().getTaskDelegate());
        DynamicTracker.INSTANCE.getTrackerDelegate().trackEvent("tech_dynamic_init", null);
        assertEquals(1, events.size());
    }
}
