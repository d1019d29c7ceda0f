/*
 * Checks how HomeJinGangView loads its card through the card server. A toggle supplies the card
 * id, KfDynamicHelper is initialised, and refresh is given a list of CardInfo. The first test
 * expects a request with that card id and a single child tagged with card id and card type. The
 * second holds the first card fetch open until the other refresh has shown an entry, so the two
 * fetches finish out of order. Only one entry may then remain.
 */
package com.peltelin.driver.home.component.mainview.widgets.header;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.dynamic.KfDynamicHelper;
import com.peltelin.driver.launcher.LaunchFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeJinGangViewTest {

    @Test
    public void jinGangCardIsRequestedFromTheCardServerAndShown() {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("agent/card",
                "{\"errno\":0,\"data\":{\"cards\":[{\"card_id\":\"jingang\",\"card_type\":\"grid\",\"engine\":\"hummer\"}]}}");
        // The toggle's url parameter is the value the request must carry as card_id.
        Apollo.setToggle("hh_driver_homepage_jingang_card_url", true, Collections.singletonMap("url", "jingang"));
        // ToggleManager is refreshed so it picks up the toggle just set.
        ToggleManager.getInstance().refresh();
        KfDynamicHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        HomeJinGangView view = new HomeJinGangView(RuntimeEnvironment.getApplication());
        CardInfo info = new CardInfo();
        info.setTitle("Rewards");

        view.refresh(Collections.singletonList(info));
        // A child alone is not enough; the wait also needs the rendered card's tag.
        LaunchFlow.waitUntil(() -> view.getChildCount() > 0 && view.getChildAt(0).getTag() != null);

        assertEquals("jingang", backend.lastRequest("agent/card").getRequestUrl().queryParameter("card_id"));
        assertEquals(1, view.getChildCount());
        // The expected tag joins card_id and card_type with an underscore.
        assertEquals("jingang_grid", view.getChildAt(0).getTag());
    }

    @Test
    public void twoRefreshesWhileTheCardPageIsFetchedShowTheEntriesOnce() {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        CountDownLatch firstShown = new CountDownLatch(1);
        AtomicInteger fetches = new AtomicInteger();
        // the card page is not found; the first fetch to arrive is answered after the other refresh has shown its entry
        backend.answer("agent/card", request -> {
            // Only the first fetch to arrive blocks; later ones are answered at once. The 3 s
            // timeout keeps the server thread from hanging if the latch is never released.
            if (fetches.incrementAndGet() == 1) {
                try {
                    firstShown.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // errno 1 makes every fetch a failed card lookup, so each refresh falls back to
            // showing its titles.
            return "{\"errno\":1,\"errmsg\":\"no card\"}";
        });
        Apollo.setToggle("hh_driver_homepage_jingang_card_url", true, Collections.singletonMap("url", "jingang"));
        ToggleManager.getInstance().refresh();
        KfDynamicHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        HomeJinGangView view = new HomeJinGangView(RuntimeEnvironment.getApplication());
        CardInfo rewards = new CardInfo();
        rewards.setTitle("Rewards");
        CardInfo orders = new CardInfo();
        orders.setTitle("Orders");

        view.refresh(Collections.singletonList(rewards));
        // Two refreshes back to back, with no wait between them, so their fetches overlap.
        view.refresh(Collections.singletonList(orders));
        LaunchFlow.waitUntil(() -> view.getChildCount() > 0);
        // Records which entry is on screen before the blocked fetch is released.
        String shownFirst = lastTitle(view);
        firstShown.countDown();
        // Waits until the late fetch has changed the last entry. The view must then still hold one
        // child, not one per refresh.
        LaunchFlow.waitUntil(() -> !shownFirst.equals(lastTitle(view)));

        assertEquals(1, view.getChildCount());
    }

    private static String lastTitle(HomeJinGangView view) {
        // The cast assumes the last child is a TextView, as the fallback entries are here.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }
}
