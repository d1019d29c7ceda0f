/*
 * Binds a CommonCyborgOrderViewBinder card with three orders and a more-text, attaching its view
 * to a shown activity so the inner RecyclerView lays out its rows. It then checks the header text,
 * the row count, one row's title, and that every row but the last shows a divider. The order
 * helper builds a SelectorOrder with only its title set.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonCyborgOrderViewBinderTest {

    @Test
    public void cyborgCardListsItsOrdersWithDividersBetweenThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonCyborgOrderViewBinder binder = new CommonCyborgOrderViewBinder(activity);
        StateDetectSelectorOrderListResponse.Data data = new StateDetectSelectorOrderListResponse.Data();
        data.moreText = "All orders";
        data.selectorOrders = Arrays.asList(order("To the airport"), order("To the station"), order("To the mall"));

        // The parent becomes the content view and the holder's view is added to it before binding.
        // This way the RecyclerView takes part in the layout pass that the idle below runs, and
        // that pass creates its row views.
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        CommonCyborgOrderViewBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), parent);
        parent.addView(holder.itemView);
        binder.onBindViewHolder(holder, data);
        // Idling runs the pending layout so the RecyclerView's children can be counted and
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = holder.getBinding().recyclerView;
        assertEquals("All orders", holder.getBinding().txHeadMore.getText().toString());
        // Three children are expected, one per order, so all rows must fit in the activity's
        // window.
        assertEquals(3, list.getChildCount());
        assertEquals("To the station", ((TextView) list.getChildAt(1).findViewById(R.id.tx_title)).getText().toString());
        // With three orders, rows 0 and 1 keep their dividers and only the last row, index 2,
        // hides it.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.divider).getVisibility());
    }

    /**
     * Builds an order with only a title, which is the only field the assertions read.
     */
    private static StateDetectSelectorOrderListResponse.SelectorOrder order(String title) {
        StateDetectSelectorOrderListResponse.SelectorOrder order = new StateDetectSelectorOrderListResponse.SelectorOrder();
        order.title = title;
        return order;
    }
}
