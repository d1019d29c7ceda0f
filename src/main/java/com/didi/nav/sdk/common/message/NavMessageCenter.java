package com.didi.nav.sdk.common.message;

import com.didi.nav.sdk.common.model.NavMessage;

import org.greenrobot.eventbus.EventBus;

/** Hands the navigation messages of an order page to whoever shows them. */
public final class NavMessageCenter {

    private NavMessageCenter() {
    }

    public static void post(NavMessage message) {
        EventBus.getDefault().post(message);
    }
}
