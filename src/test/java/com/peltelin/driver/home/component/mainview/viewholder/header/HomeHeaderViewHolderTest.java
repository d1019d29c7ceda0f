package com.peltelin.driver.home.component.mainview.viewholder.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltelin.driver.home.component.mainview.HomeListAdapter;
import com.peltelin.driver.home.component.mainview.widgets.header.CardInfo;
import com.peltelin.driver.home.model.HomePageInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderViewHolderTest {

    @Test
    public void headerShowsItsJinGangCardsAndOpensATappedOne() {
        Application app = RuntimeEnvironment.getApplication();
        HomePageInfo.HeaderInfo header = new HomePageInfo.HeaderInfo();
        header.setJinGangCards(Arrays.asList(card("Income", "https://h5.example/income"), card("Rules", "https://h5.example/rules")));
        HomeListAdapter adapter = new HomeListAdapter();
        adapter.setItems(Collections.singletonList(new HomeListAdapter.ItemData(0, header)));

        HomeListAdapter.AbsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup jinGang = (ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0);
        assertEquals(2, jinGang.getChildCount());
        assertEquals("Rules", ((TextView) jinGang.getChildAt(1)).getText().toString());
        jinGang.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://h5.example/rules", opened.getDataString());
    }

    private static CardInfo card(String title, String link) {
        CardInfo card = new CardInfo();
        card.setTitle(title);
        card.setLinkUrl(link);
        return card;
    }
}
