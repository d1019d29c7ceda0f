/*
 * Binds a single message item through the home list adapter the way a RecyclerView would: it
 * creates a holder for the item's view type and binds position 0. It then checks the title text
 * and that tapping the card starts an activity whose data is the message's URL.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.home.api.HomeItemViewType;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HHHomeListAdapterTest {

    @Test
    public void pictureMessageCardShowsTheMessageAndOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        HHHomeMsg msg = new HHHomeMsg();
        msg.mTitle = "Airport queue";
        msg.mText = "Short wait now";
        msg.mUrl = "https://h5.example/airport";
        // The item reports type 20 and hands back the message as its data; the view type the
        // adapter reports for position 0 decides which holder is created.
        HomeItemViewType.ItemData item = new HomeItemViewType.ItemData() {
            public int getType() {
                return 20;
            }

            public Object getData() {
                return msg;
            }
        };

        HHHomeListAdapter adapter = new HHHomeListAdapter();
        adapter.setItems(Collections.singletonList(item));
        HHHomeListAdapter.AbsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Airport queue", ((TextView) holder.itemView.findViewById(R.id.tv_titlebar_title)).getText().toString());
        holder.itemView.performClick();
        // Robolectric records activities started from the application; getNextStartedActivity
        // takes the oldest one not yet read.
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("https://h5.example/airport", opened.getDataString());
    }
}
