/*
 * Tests how the render-engine manager picks an engine by the card's engine name and reuses cards
 * it has already rendered. FakeEngine is registered under "fake" and returns a plain View tagged
 * with the card id. It also logs destroy and fireEvent calls to the shared EVENTS list, so the
 * tests can see which calls reached the engine. Each render goes through the render helper, which
 * runs the suspending renderView on a worker thread and pumps the main looper until it finishes.
 * The cache test turns on the ignore-cache switch in both the factory's cache config and the
 * remote toggle, then restores both.
 */
package com.didi.casper.core.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import com.didi.casper.core.base.protocol.CACasperManagerDelegate;
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol;
import com.didi.casper.core.business.model.CACasperCardModel;
import com.didi.casper.core.config.CACasperManagerConfig;
import com.didi.casper.core.config.CACasperCacheConfig;
import com.didi.casper.core.engine.CACasperSDKEngine;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.dynamic.KfDynamicHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class CARenderEngineManagerTest {

    /**
     * Static and never cleared. The first test asserts its exact contents, which holds because the
     * other test in this class only renders and adds no entries.
     */
    static final List<String> EVENTS = new ArrayList<>();

    public static class FakeEngine implements CARenderEngineProtocol {
        @Override
        public Object renderView(Context context, CACasperCardModel cardModel, CACasperManagerConfig config,
                                 CACasperManagerDelegate casperDelegate, CALocalBridgeProtocol localBridge,
                                 Function2 startTimeBlock, Function2 durationListener, Continuation continuation) {
            // Returned directly rather than suspending, so the manager gets the view from the
            // first call.
            View view = new View(context);
            // The tag carries the card id, so the assertions and the EVENTS entries can tell cards
            // apart.
            view.setTag(cardModel.getCardId());
            return view;
        }

        @Override
        public void destroy(View view) {
            EVENTS.add("destroy " + view.getTag());
        }

        @Override
        public void fireGlobalEvent(View view, String methodName, Map params) {
        }

        @Override
        public void fireRootEvent(View view, String methodName, Map params) {
        }

        @Override
        public void fireEvent(View view, String ref, String methodName, Map params) {
            // Logged as "method tag ref", for example "onTap c1 btn" for the call in the first
            // test.
            EVENTS.add(methodName + " " + view.getTag() + " " + ref);
        }
    }

    @Test
    public void cardIsRenderedByTheEngineRegisteredForItsEngineName() throws Exception {
        // Registration maps the engine name used by card() to the class; the manager gets a fresh
        // config and null as its second argument.
        CACasperSDKEngine.INSTANCE.registerRenderEngine("fake", FakeEngine.class);
        CARenderEngineManager manager = new CARenderEngineManager(new CACasperManagerConfig(), null);
        CACasperCardModel card = card("c1", "fake");

        View view = render(manager, card);
        // The view is stored on the card before fireEvent and destroyCardModel, which reach the
        // engine with that view, as its tag in EVENTS shows.
        card.setView(view);
        manager.fireEvent(card, "btn", "onTap", null);
        manager.destroyCardModel(card);

        assertEquals("c1", view.getTag());
        // Order matters here: the event is logged before the destroy.
        assertEquals(List.of("onTap c1 btn", "destroy c1"), EVENTS);
        // A card whose engine name has no registration renders to null.
        assertNull(render(manager, card("c2", "unknown")));
    }

    @Test
    public void aRenderedCardIsReusedUnlessTheIgnoreCacheSwitchIsOn() throws Exception {
        // The helper is initialized before rendering in this test; the first test renders without
        // it.
        KfDynamicHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        CACasperSDKEngine.INSTANCE.registerRenderEngine("fake", FakeEngine.class);
        CARenderEngineManager manager = new CARenderEngineManager(new CACasperManagerConfig(), null);
        View first = render(manager, card("c1", "fake"));
        // Rendering the same card id with the switch off returns the same View instance.
        assertSame(first, render(manager, card("c1", "fake")));

        CACasperCacheConfig cacheConfig = CARenderEngineFactory.INSTANCE.getConfig().getCacheConfig();
        // Both the config flag and the toggle parameter are set before rendering. The finally
        // block resets both, so later tests see caching again.
        cacheConfig.setIgnoreCache(true);
        Apollo.setToggle("casper_sdk_config", true, Map.of("cache_ignore_cache", true));
        try {
            // With the switch on, the same card id yields a new View.
            assertNotSame(first, render(manager, card("c1", "fake")));
        } finally {
            cacheConfig.setIgnoreCache(false);
            Apollo.setToggle("casper_sdk_config", false, Map.of());
        }
    }

    /** Renders off the main thread while the main looper runs the engine's (Main) part. */
    private static View render(CARenderEngineManager manager, CACasperCardModel card) throws Exception {
        // The worker thread blocks in runBlocking while this thread, Robolectric's main looper
        // thread, keeps running queued main tasks. Blocking on this thread directly would leave
        // those tasks unrun.
        Future<Object> result = Executors.newSingleThreadExecutor().submit(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        manager.renderView(RuntimeEnvironment.getApplication(), card, null, null, null, continuation)));
        while (!result.isDone()) {
            ShadowLooper.idleMainLooper();
        }
        // The result is null when no engine matched.
        return (View) result.get();
    }

    private static CACasperCardModel card(String id, String engine) {
        return new CACasperCardModel(id, "banner", engine, null, Collections.emptyMap());
    }
}
