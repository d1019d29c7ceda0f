/*
 * Drives the home screen with canned backend answers. The first test checks the header views and
 * the three list items, then switches three APIs to errors and restarts the activity, which must
 * leave only the empty item. The second gives the header two shortcut entries and checks the
 * list's widths and heights. The third holds back the first card answer until a register push has
 * triggered a second request. The last gives a banner a null log_data.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.R;
import com.peltelin.driver.home.main.MainActivity;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenListsTheCardsTheBackendAnswersAndOnlyTheEmptyCardOnErrors() {
        LocalBackend backend = LocalBackend.start();
        backend.answer("dIndex/index", "{\"errno\":0,\"data\":{\"driverInfo\":{\"titleImgUrl\":\"https://img.example/logo.png\"}}}");
        backend.answer("dInfo/index", "{\"errno\":0,\"data\":{\"serv_info\":{\"title\":\"Platform rules\"}}}");
        backend.answer("dGetHomeCard", "{\"errno\":0,\"data\":[{\"title\":\"Weekend bonus\",\"text\":\"Finish 10 orders\"}]}");
        backend.answer("dGetIndexActs/index", "{\"errno\":0,\"data\":{\"head\":{\"title\":\"Rewards\",\"jump_text\":\"All\"}}}");
        // dGetActivityInfo fails here, yet the other three items must still show.
        backend.answer("dGetActivityInfo", "{\"errno\":1,\"errmsg\":\"no activity\"}");

        ActivityController<MainActivity> controller = LaunchFlow.loginToHome();
        MainActivity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.v2_title).getVisibility());
        assertTrue(home.findViewById(R.id.home_logo_view).isShown());
        assertTrue(home.findViewById(R.id.home_v2_drawer_layout_view) instanceof DrawerLayout);
        // Three adapter items: the home card, the activities block and the service info, in the
        // order their texts are listed below.
        LaunchFlow.waitUntil(() -> home.findViewById(R.id.home_list) != null
                && ((RecyclerView) home.findViewById(R.id.home_list)).getAdapter().getItemCount() == 3);
        View list = home.findViewById(R.id.home_list);
        // texts lays the list out at 1080 by 1920 and collects every shown, non-empty TextView
        // depth first, so the order follows the on-screen order.
        assertEquals(Arrays.asList("Weekend bonus", "Finish 10 orders", "Rewards", "All", "Platform rules"), LaunchFlow.texts(list));
        // After that layout, the third item must span the full list width.
        assertEquals(list.getWidth(), ((RecyclerView) list).getChildAt(2).getWidth());

        // Only these three APIs fail; dIndex/index and dGetActivityInfo keep their earlier
        // answers.
        for (String api : Arrays.asList("dInfo/index", "dGetHomeCard", "dGetIndexActs/index")) {
            backend.answer(api, "{\"errno\":500,\"errmsg\":\"busy\"}");
        }
        // The test relies on this lifecycle cycle to make the page load its data again with the
        // failing answers.
        controller.pause().stop().start().resume();
        // With every list API failing, exactly one item remains, the empty placeholder, and it
        // shows no text.
        LaunchFlow.waitUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(), LaunchFlow.texts(list));
    }

    @Test
    public void homeWindowGivesTheServerCardsTheFullWidthHeaderAndTheStartButtonRoom() {
        LocalBackend backend = LocalBackend.start();
        // The two jingang entries form the header. SUCCESS for the activities API adds no block,
        // so the list holds just two children: the header and the card.
        backend.answer("dInfo/index", "{\"errno\":0,\"data\":{\"header\":{\"jingang\":[{\"title\":\"Rewards\"},{\"title\":\"Income\"}]}}}");
        backend.answer("dGetHomeCard", "{\"errno\":0,\"data\":[{\"title\":\"Weekend bonus\",\"text\":\"Finish 10 orders\"}]}");
        backend.answer("dGetIndexActs/index", LocalBackend.SUCCESS);

        MainActivity home = LaunchFlow.home();
        LaunchFlow.waitUntil(() -> home.findViewById(R.id.home_list) != null
                && ((RecyclerView) home.findViewById(R.id.home_list)).getChildCount() == 2);
        RecyclerView list = home.findViewById(R.id.home_list);
        ViewGroup header = (ViewGroup) list.getChildAt(0);
        assertEquals(list.getWidth(), header.getWidth());
        View rewards = ((ViewGroup) header.getChildAt(0)).getChildAt(0);
        assertEquals("Rewards", ((TextView) rewards).getText().toString());
        // The first entry must take more than a third of the header's width.
        assertTrue(rewards.getWidth() > header.getWidth() / 3);
        assertTrue(list.getChildAt(1).getHeight() > 0);
        // The start button must still get a height after the list is laid out.
        assertTrue(home.findViewById(R.id.home_bottom_start_btn).getHeight() > 0);
    }

    @Test
    public void registerPushDuringALoadShowsTheLaterAnswer() {
        // asks counts card requests, and secondAsked opens once the second request arrives.
        CountDownLatch secondAsked = new CountDownLatch(1);
        AtomicInteger asks = new AtomicInteger();
        LocalBackend.start().answer("dGetHomeCard", request -> {
            if (asks.incrementAndGet() > 1) {
                secondAsked.countDown();
                return "{\"errno\":0,\"data\":[{\"title\":\"Later card\"}]}";
            }
            // While the first request is still open, a register push is delivered; with the toggle
            // on, it must make home request the cards again.
            PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg.Builder()
                    .type(PushMessageType.kPushMessageTypeDriverRegisterResultReq.getValue())
                    .payload(ByteString.encodeUtf8("{\"title\":\"Account approved\"}")).build().toByteArray());
            try {
                // The first answer is held until the second request arrives, or for at most 5 s,
                // so the older answer comes back after the newer request was made.
                secondAsked.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The test passes only if "Later card" is shown, so this stale answer must not replace
            // the newer one.
            return "{\"errno\":0,\"data\":[{\"title\":\"Earlier card\"}]}";
        });

        // the new message centre's register push asks the home page to reload
        Apollo.setToggle("hhdriver_swich_msgcenter_new", true, new HashMap<>());
        try {
            MainActivity home = LaunchFlow.home();
            LaunchFlow.waitUntil(() -> home.findViewById(R.id.home_list) != null
                    && LaunchFlow.texts(home.findViewById(R.id.home_list)).contains("Later card"));
        } finally {
            // The toggle is global state, so it is switched off even when the wait fails.
            Apollo.setToggle("hhdriver_swich_msgcenter_new", false, new HashMap<>());
        }
    }

    @Test
    public void bannerWithNullLogDataShowsAndOpensItsLink() {
        // log_data is explicitly null, and the banner must still show and open its link.
        LocalBackend.start().answer("dGetIndexActs/index", "{\"errno\":0,\"data\":{\"banners\":[{\"image_url\":"
                + "\"https://img.example/a.png\",\"jump_url_type\":\"h5\",\"jump_url\":\"https://h5.example/reward\","
                + "\"log_data\":null}]}}");

        MainActivity home = LaunchFlow.home();
        LaunchFlow.waitUntil(() -> home.findViewById(com.didi.sdk.business.core.home.R.id.iv_reward_banner) != null);
        ViewGroup banner = home.findViewById(com.didi.sdk.business.core.home.R.id.iv_reward_banner);
        assertTrue(banner.isShown());
        // Clicking the banner's first child must start an intent whose data is the banner's
        // jump_url.
        banner.getChildAt(0).performClick();
        assertEquals("https://h5.example/reward", LaunchFlow.nextStarted().getDataString());
    }
}
