package com.peltelin.driver.home.component.mainview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.R;
import com.peltelin.driver.home.HomeToggles;
import com.peltelin.driver.home.model.HomeRewardInfo;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeListAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private HomeListAdapter.AbsViewHolder show(int type, Object data) {
        HomeListAdapter adapter = new HomeListAdapter();
        adapter.setItems(Collections.singletonList(new HomeListAdapter.ItemData(type, data)));
        HomeListAdapter.AbsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private String nextOpenedUrl() {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void messageCardShowsTheMessageAndOpensItsButtonOrCardLink() {
        HHHomeMsg msg = new HHHomeMsg();
        msg.mTitle = "Weekend bonus";
        msg.mText = "Finish 10 orders";
        msg.mUrl = "https://h5.example/card";
        msg.mBottom = new HHHomeMsg.Bottom();
        msg.mBottom.mText = "Details";
        msg.mBottom.mUrl = "https://h5.example/bonus";

        HomeListAdapter.AbsViewHolder holder = show(3, msg);

        assertEquals("Weekend bonus", ((TextView) holder.itemView.findViewById(R.id.motorcade_title)).getText().toString());
        assertEquals("Details", ((TextView) holder.itemView.findViewById(R.id.click_txt)).getText().toString());
        holder.itemView.findViewById(R.id.click_txt).performClick();
        assertEquals("https://h5.example/bonus", nextOpenedUrl());
        holder.itemView.performClick();
        assertEquals("https://h5.example/card", nextOpenedUrl());
    }

    @Test
    public void rewardListHeaderOpensItsLinkFromTheHomePage() {
        HomeListAdapter.AbsViewHolder holder = show(7,
                new HomeRewardInfo.Data.Head("Rewards", "All", "https://h5.example/rewards"));

        assertEquals("Rewards", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        holder.itemView.findViewById(R.id.tv_all).performClick();
        assertEquals("https://h5.example/rewards?fr=1", nextOpenedUrl());
    }

    @Test
    public void rewardWebCardLoadsItsPageAtTheServerRatio() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isSupportRatioSet", 1);
        Apollo.setToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE, true, params);
        try {
            HomeListAdapter.AbsViewHolder holder = show(10,
                    new HomeRewardInfo.Data.WebCard(0.5f, "https://h5.example/reward-card"));

            WebView webView = (WebView) ((ViewGroup) holder.itemView).getChildAt(0);
            assertEquals("https://h5.example/reward-card", Shadows.shadowOf(webView).getLastLoadedUrl());
            int width = Resources.getSystem().getDisplayMetrics().widthPixels
                    - 2 * app.getResources().getDimensionPixelSize(R.dimen._15_dp);
            assertEquals((int) (0.5f * width), holder.itemView.getLayoutParams().height);
        } finally {
            Apollo.setToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE, false, new HashMap<>());
        }
    }
}
