/*
 * Checks, under Robolectric, that a recommend-card row in RecommendListAdapter reports the tapped
 * item's id, url and title to the adapter's listener as one ItemAction. The test registers a
 * listener that collects actions into a list and feeds the adapter a single row. It then creates
 * and binds the holder for position 0 and clicks its item view.
 */
package com.didi.sdk.business.core.hotmap.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo;
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendCardViewHolderTest {

    @Test
    public void tappingARecommendCardHandsItsPlaceToTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<MapServiceProvider.ItemAction> actions = new ArrayList<>();
        RecommendListAdapter adapter = new RecommendListAdapter();
        // Each action the adapter reports is appended to the list, so the test can count the
        // actions as well as inspect them.
        adapter.setListener(actions::add);

        RecommendListResponse.Item item = new RecommendListResponse.Item();
        item.setId("r1");
        item.setTitle("Airport T2");
        item.setUrl("https://h5.example/hot/r1");
        // The anonymous row reports TYPE_RECOMMEND_CARD, so getItemViewType(0) selects the
        // recommend-card holder. Its getData returns the item whose fields the click is expected
        // to carry.
        KFPanelInfo.IMultiItemType row = new KFPanelInfo.IMultiItemType() {
            public int getItemType() { return RecommendListAdapter.TYPE_RECOMMEND_CARD; }
            public Object getData() { return item; }
            public Object getValue() { return null; }
        };
        adapter.setItems(java.util.Collections.singletonList(row));

        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        // The holder is bound to position 0 before the click, so the action it reports can carry
        // that row's item.
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();

        // Exactly one action shows that a single tap reports once.
        assertEquals(1, actions.size());
        assertEquals("r1", actions.get(0).id);
        assertEquals("https://h5.example/hot/r1", actions.get(0).url);
        assertEquals("Airport T2", actions.get(0).title);
    }
}
