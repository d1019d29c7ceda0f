/*
 * Tests what DynamicManager.init sets up: tracked Casper events reach the app's tracker delegate,
 * KfCasperNetwork is found as the network service, and the app-state handler from the service
 * locator reports foreground and background as activities come and go. DynamicManager,
 * ActivityLifecycleManager and its static activity stack are process-wide singletons shared by all
 * tests here. Activities recorded by one test can therefore still be present in the next.
 */
package com.lorretro.libdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol;
import com.didi.casper.core.base.protocol.CasperTracker;
import com.didi.casper.core.network.protocol.CasperNetworkProtocol;
import com.didi.casper.core.service.CasperServices;
import com.lorretro.libdynamic.casper.KfCasperNetwork;
import com.lorretro.libdynamic.track.DynamicTracker;
import com.lorretro.libdynamic.utils.ActivityLifecycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicManagerTest {

    @Test
    public void initStartsCasperAndSendsItsEventsToTheAppTracker() {
        // The delegate appends the name followed by the params map's toString, so tracking type=1
        // becomes "tech_casper_monitor_download_cache{type=1}", the single entry the assertion
        // expects.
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

    @Test
    public void appStateHandlerIsRegisteredAndActivityEventsArriveOnce() {
        Application app = RuntimeEnvironment.getApplication();
        DynamicManager.INSTANCE.init(new DynamicConfig.Builder(app).build());
        List<String> changes = new ArrayList<>();
        // The listener records the first entry of the stack it is given. After one activity is
        // created, the test expects exactly one change reading the class name, "|" and CREATE,
        // even with the Casper handler also listening.
        ActivityLifecycleManager.INSTANCE.init(app, (stack, background) -> changes.add(stack.valueAt(0)));

        ((CACasperAppStateChangedHandlerProtocol) CasperServices.Locator.INSTANCE
                .find(CACasperAppStateChangedHandlerProtocol.class)).registerAppStateChangedListener(foreground -> null);
        // Only create() is driven, so a second recorded change would mean the same lifecycle event
        // reached the listener twice.
        Robolectric.buildActivity(Activity.class).create();

        assertEquals(Collections.singletonList(Activity.class.getName() + "|" + ActivityLifecycleManager.CREATE), changes);
    }

    @Test
    public void casperHearsTheAppComeToTheFrontAndGoToTheBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DynamicManager.INSTANCE.init(new DynamicConfig.Builder(app).build());
        // activities other tests left in the shared watch are not this app's
        Field stack = ActivityLifecycleManager.class.getDeclaredField("stack");
        stack.setAccessible(true);
        ((SparseArray<?>) stack.get(null)).clear();
        List<Boolean> states = new ArrayList<>();
        CACasperAppStateChangedHandlerProtocol handler = (CACasperAppStateChangedHandlerProtocol)
                CasperServices.Locator.INSTANCE.find(CACasperAppStateChangedHandlerProtocol.class);

        handler.registerAppStateChangedListener(foreground -> {
            states.add(foreground);
            return null;
        });
        // setup() takes the activity through create, start and resume, which should report true.
        // Pause, stop and destroy then leave no activity, which should report false, giving the
        // expected [true, false].
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().stop().destroy();

        assertEquals(Arrays.asList(true, false), states);
    }
}
