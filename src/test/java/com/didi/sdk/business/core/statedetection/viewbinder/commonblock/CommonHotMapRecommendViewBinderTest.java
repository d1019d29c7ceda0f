/*
 * Binds a CommonHotMapRecommendViewBinder card with a title and two places and lays it out in a
 * shown activity. It checks the header text, the row count, the second row's title, and that only
 * the last row hides its divider, then taps the second row. The callback given to the binder takes
 * the tapped info and its position and records the info. The test can then check that it is the
 * very object that was bound.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonHotMapRecommendViewBinderTest {

    @Test
    public void hotMapCardListsItsPlacesAndHandsATappedOneToTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MapServiceProvider.NavInfo> tapped = new ArrayList<>();
        // The callback is a Kotlin function type called from Java, so the lambda must return
        // Unit.INSTANCE explicitly.
        CommonHotMapRecommendViewBinder binder = new CommonHotMapRecommendViewBinder(activity, (info, position) -> {
            tapped.add(info);
            return kotlin.Unit.INSTANCE;
        });
        StateDetectHotMapRecommendResponse.RecommendData data = new StateDetectHotMapRecommendResponse.RecommendData();
        data.title = "Hot places nearby";
        // With two places, the divider is expected visible on row 0 and gone on row 1, the last
        // row.
        data.items = Arrays.asList(place("Station"), place("Mall"));

        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        CommonHotMapRecommendViewBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), parent);
        // The holder's view is attached to the content view before binding so the inner
        // RecyclerView gets a layout pass and creates row views.
        parent.addView(holder.itemView);
        binder.onBindViewHolder(holder, data);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = holder.getBinding().recyclerView;
        assertEquals("Hot places nearby", holder.getBinding().txHeadMore.getText().toString());
        assertEquals(2, list.getChildCount());
        assertEquals("Mall", ((TextView) list.getChildAt(1).findViewById(R.id.tx_title)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.divider).getVisibility());

        // Clicking row 1 must deliver data.items.get(1) itself. assertSame checks identity, so a
        // copy of the item would fail.
        list.getChildAt(1).performClick();
        assertEquals(1, tapped.size());
        assertSame(data.items.get(1), tapped.get(0));
    }

    /**
     * Builds a place with only a title, which is the only field the assertions read.
     */
    private static StateDetectHotMapRecommendResponse.RecommendData.Item place(String name) {
        StateDetectHotMapRecommendResponse.RecommendData.Item item = new StateDetectHotMapRecommendResponse.RecommendData.Item();
        item.setTitle(name);
        return item;
    }
}
