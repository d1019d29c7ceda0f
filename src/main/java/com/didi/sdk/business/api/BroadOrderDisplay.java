/*
 * Sends ACTION_BROAD_ORDER_SHOW through ActionCenter; whatever handles that action string does the
 * actual showing of the broad-order popup.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.tools.ActionCenter;

/**
 * 播单弹窗的展示：通知播单页展示当前播单
 */
public class BroadOrderDisplay {

    public static final String ACTION_BROAD_ORDER_SHOW = "action_broad_order_show";

    private static final BroadOrderDisplay INSTANCE = new BroadOrderDisplay();

    public static BroadOrderDisplay getInstance() {
        return INSTANCE;
    }

    public void showBroadOrder(Context context) {
        ActionCenter.sendAction(ACTION_BROAD_ORDER_SHOW);
    }
}
