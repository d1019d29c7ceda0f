package com.peltelin.driver.home.component.mainview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.peltelin.driver.R;
import com.peltelin.driver.home.model.HomeRewardInfo;
import java.util.Collections;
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
}
