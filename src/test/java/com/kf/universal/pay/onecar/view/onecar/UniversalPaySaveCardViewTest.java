/*
 * Feeds an already selected GoodsInfo with no title to UniversalPaySaveCardView. It checks that
 * the label is hidden, the price gets a 21 dp top margin, and a click reports 0 as the new
 * selection.
 */
package com.kf.universal.pay.onecar.view.onecar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.sdk.method.model.GoodsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UniversalPaySaveCardViewTest {

    @Test
    public void selectedCardWithoutPriceTitleHidesLabelAndClickUnselects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UniversalPaySaveCardView view = new UniversalPaySaveCardView(activity);
        // Starts at -1 so that a missed callback cannot pass as 0.
        final int[] selected = {-1};
        view.addListener((goodsId, type) -> selected[0] = type);
        GoodsInfo info = new GoodsInfo();
        info.goodsId = "sku-2";
        info.selected = 1;
        info.price = "{6.6}元";
        info.originPrice = "9.9元";
        view.update(info);

        assertEquals(View.GONE, view.findViewById(R.id.save_card_label).getVisibility());
        float density = activity.getResources().getDisplayMetrics().density;
        // 21 dp converted to pixels by the screen density and truncated to int, the same rounding
        // the view must use for the values to match.
        assertEquals((int) (21 * density),
                ((ViewGroup.MarginLayoutParams) view.findViewById(R.id.save_card_price).getLayoutParams()).topMargin);
        view.performClick();
        // selected was 1, so one click toggles it to 0.
        assertEquals(0, selected[0]);
    }
}
