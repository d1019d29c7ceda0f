/*
 * Each test binds one row into a fresh adapter through bindRow. It gives the row type as a number
 * and the card model either parsed from a JSON snippet with Gson or built directly. It then reads
 * the views of the bound holder and clicks them. Link opening is checked through the next activity
 * started on the application, so each click that should open a page is followed by one
 * nextOpenedUrl call.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.home.api.HomeItemViewType;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import android.content.res.Resources;
import android.webkit.WebView;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.didichuxing.apollo.sdk.Apollo;
import com.google.gson.Gson;
import com.peltelin.driver.home.HomeToggles;
import com.peltelin.driver.home.model.HomeRewardInfo;
import java.util.HashMap;
import com.peltelin.driver.home.model.HomePageInfo;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Rows of the home list bound from the cards of a home response. */
@RunWith(RobolectricTestRunner.class)
public class HomeListRowsTest {

    /**
     * Turns the JSON snippets below into the card models through their own field names, such as
     * jump_url and bottom.
     */
    private final Gson gson = new Gson();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
    }

    /**
     * Mirrors the adapter's normal cycle for one position: setItems with a single item, then
     * onCreateViewHolder with a FrameLayout parent and the view type reported for position 0, then
     * onBindViewHolder at 0. A new adapter per call keeps rows from different tests apart.
     */
    private HHHomeListAdapter.AbsViewHolder bindRow(int type, Object data) {
        HomeItemViewType.ItemData item = new HomeItemViewType.ItemData() {
            public int getType() {
                return type;
            }

            public Object getData() {
                return data;
            }
        };
        HHHomeListAdapter adapter = new HHHomeListAdapter();
        adapter.setItems(Collections.singletonList(item));
        HHHomeListAdapter.AbsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private String nextOpenedUrl() {
        // Pops the oldest started activity not yet read and returns its data URI as a string; it
        // fails with a NullPointerException when no click opened anything.
        return Shadows.shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void headerRowShowsTheQuickEntryCards() {
        HomePageInfo.HeaderInfo header = gson.fromJson("{\"jingang\":[{\"title\":\"Rewards\",\"link\":\"https://h5.example/rewards\"}]}",
                HomePageInfo.HeaderInfo.class);

        HHHomeListAdapter.AbsViewHolder holder = bindRow(0, header);
        // Lets posted main-thread work run before the quick-entry views are read.
        ShadowLooper.idleMainLooper();
        // The test expects the quick-entry group as the row's first child, with the first entry as
        // that group's first child.
        ViewGroup jinGang = (ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0);

        assertEquals("Rewards", ((TextView) jinGang.getChildAt(0)).getText().toString());
        jinGang.getChildAt(0).performClick();
        assertEquals("https://h5.example/rewards", nextOpenedUrl());
    }

    @Test
    public void normalMessageRowOpensItsButtonOrCardLink() {
        HHHomeMsg msg = gson.fromJson("{\"title\":\"Weekend bonus\",\"url\":\"https://h5.example/card\","
                + "\"bottom\":{\"text\":\"Details\",\"url\":\"https://h5.example/bonus\"}}", HHHomeMsg.class);

        HHHomeListAdapter.AbsViewHolder holder = bindRow(5, msg);
        assertEquals("Weekend bonus", ((TextView) holder.itemView.findViewById(R.id.motorcade_title)).getText().toString());
        // Each click starts its own activity and each nextOpenedUrl consumes one, so the button
        // link and the card link are checked in click order.
        holder.itemView.findViewById(R.id.click_txt).performClick();
        assertEquals("https://h5.example/bonus", nextOpenedUrl());
        holder.itemView.performClick();
        assertEquals("https://h5.example/card", nextOpenedUrl());
    }

    @Test
    public void rewardListHeaderRowOpensItsLink() {
        HHHomeListAdapter.AbsViewHolder holder = bindRow(7, new HomeRewardInfo.Data.Head("Rewards", "All", "https://h5.example/rewards"));

        assertEquals("Rewards", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        holder.itemView.findViewById(R.id.tv_all).performClick();
        assertEquals("https://h5.example/rewards?fr=1", nextOpenedUrl());
    }

    @Test
    public void rewardWebCardRowLoadsItsPageAtTheServerRatio() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isSupportRatioSet", 1);
        // The toggle is set on with isSupportRatioSet = 1 before the row is bound; under these
        // settings the test expects the card height to follow the ratio.
        Apollo.setToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE, true, params);
        try {
            HHHomeListAdapter.AbsViewHolder holder = bindRow(10, new HomeRewardInfo.Data.WebCard(0.5f, "https://h5.example/reward-card"));

            WebView webView = (WebView) ((ViewGroup) holder.itemView).getChildAt(0);
            assertEquals("https://h5.example/reward-card", Shadows.shadowOf(webView).getLastLoadedUrl());
            // The expected height is ratio × (screen width − two _15_dp margins), truncated: on a
            // 1080 px screen with 45 px margins that is (int) (0.5 × 990) = 495.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels
                    - 2 * app.getResources().getDimensionPixelSize(R.dimen._15_dp);
            assertEquals((int) (0.5f * width), holder.itemView.getLayoutParams().height);
        } finally {
            // Runs even when an assertion fails, so the toggle is off again for later tests.
            Apollo.setToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE, false, new HashMap<>());
        }
    }

    @Test
    public void bannerRowShowsTheBannersAndOpensTheH5LinkOfTheClickedOne() {
        HomePageInfo.BannerInfo banner = gson.fromJson("{\"list\":[{\"image_url\":\"https://img.example/a.png\","
                + "\"jump_url_type\":\"h5\",\"jump_url\":\"https://h5.example/reward\",\"log_data\":{\"id\":\"7\"}}]}",
                HomePageInfo.BannerInfo.class);

        HHHomeListAdapter.AbsViewHolder holder = bindRow(11, banner);
        ViewGroup bannerView = holder.itemView.findViewById(R.id.iv_reward_banner);
        assertEquals(View.VISIBLE, bannerView.getVisibility());
        // The banner's jump_url_type is h5, so the click is expected to open jump_url as a web
        // link.
        bannerView.getChildAt(0).performClick();

        assertEquals("https://h5.example/reward", nextOpenedUrl());
    }

    @Test
    public void weakMessageRowShowsTheMessageAndItsButtonOpensTheLink() {
        HomeMsg msg = gson.fromJson("{\"title\":\"Rain bonus\",\"text\":\"Extra pay tonight\","
                + "\"bottom\":{\"text\":\"Details\",\"url\":\"https://h5.example/rain\"}}", HomeMsg.class);

        HHHomeListAdapter.AbsViewHolder holder = bindRow(3, msg);
        assertEquals("Rain bonus", ((TextView) holder.itemView.findViewById(R.id.weak_msg_title)).getText().toString());
        TextView button = holder.itemView.findViewById(R.id.weak_msg_btn);
        assertEquals("Details", button.getText().toString());
        button.performClick();

        assertEquals("https://h5.example/rain", nextOpenedUrl());
    }

    @Test
    public void weakMessageCardTapOpensTheMessageLink() {
        HomeMsg msg = gson.fromJson("{\"title\":\"Rain bonus\",\"text\":\"Extra pay tonight\","
                + "\"bottom\":{\"text\":\"Details\",\"url\":\"https://h5.example/rain\"}}", HomeMsg.class);

        // The JSON has no top-level url, only the bottom one, so the tap on the whole card is
        // expected to open the bottom link.
        HHHomeListAdapter.AbsViewHolder holder = bindRow(3, msg);
        holder.itemView.performClick();

        assertEquals("https://h5.example/rain", nextOpenedUrl());
    }

    @Test
    public void platformRulesRowShowsTheRulesTitleAndOpensTheRules() {
        HomePageInfo.ServInfo rules = gson.fromJson("{\"title\":\"Platform rules\",\"url\":\"https://h5.example/rules\"}",
                HomePageInfo.ServInfo.class);

        HHHomeListAdapter.AbsViewHolder holder = bindRow(12, rules);
        // The title is expected as the text of the row's first child.
        assertEquals("Platform rules", ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).getText().toString());
        holder.itemView.performClick();

        assertEquals("https://h5.example/rules", nextOpenedUrl());
    }
}
