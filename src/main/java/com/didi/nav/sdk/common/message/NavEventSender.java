package com.didi.nav.sdk.common.message;

import com.didi.nav.sdk.common.model.NavEvent;

import org.greenrobot.eventbus.EventBus;

/** Hands the nav events (tips, texts) of an order page to whoever shows them. */
public final class NavEventSender {

    private NavEventSender() {
    }

    public static void post(NavEvent event) {
        EventBus.getDefault().post(event);
    }
}
