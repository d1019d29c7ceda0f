/*
 * Feeds a GoodsInfo to UniversalPayMemberCardView and checks the price text, the click callback
 * and the info link. Braces around the price are stripped for display, and a click on the card
 * reports the goods id with selected 1. Clicking the description info view starts an intent with
 * the WebActivityIntent action, carrying the goods URL.
 */
package com.kf.universal.pay.onecar.view.onecar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.kf.universal.base.web.WebActivityIntent;
import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.sdk.method.model.GoodsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UniversalPayMemberCardViewTest {

    @Test
    public void clickTogglesSelectionAndInfoOpensGoodsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UniversalPayMemberCardView view = new UniversalPayMemberCardView(activity);
        // Slot 0 receives the goods id and slot 1 the selected value, boxed as Integer.
        final Object[] clicked = new Object[2];
        view.addListener(new ICardView.CardListener() {
            @Override
            public void onClick(String goodsId, int selected) {
                clicked[0] = goodsId;
                clicked[1] = selected;
            }
        });
        GoodsInfo info = new GoodsInfo();
        info.goodsId = "sku-1";
        info.title = "省钱卡";
        // The view shows this as 9.9元, with the braces removed; the origin price has none and is
        // shown as is.
        info.price = "{9.9}元";
        info.originPrice = "19.9元";
        info.goodsUrl = "https://pay.service.example/card";
        view.update(info);

        assertEquals("9.9元", ((TextView) view.findViewById(R.id.save_card_price)).getText().toString());
        assertEquals("19.9元", ((TextView) view.findViewById(R.id.save_card_origin_price)).getText().toString());
        view.performClick();
        assertEquals("sku-1", clicked[0]);
        // One click on the card reports selected as 1.
        assertEquals(1, clicked[1]);

        // The info view has its own click handler, separate from the card's selection click.
        view.findViewById(R.id.save_card_desc_info).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivityIntent.ACTION, started.getAction());
        assertEquals(info.goodsUrl, started.getStringExtra(WebActivityIntent.EXTRA_URL));
    }
}
