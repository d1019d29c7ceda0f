package com.didi.nav.sdk.common.navigation.core;

import com.didi.nav.sdk.common.model.NavEvent;
import com.didi.navi.core.model.NavArrivedEventBackInfo;

/** Listeners of a page's navigation. */
public class NavigationListeners {

    public interface StateListener {
        void onEvent(NavEvent event);
    }

    /** Arrival at the destination, and the driver's answer to the arrival prompt. */
    public interface ArrivalListener {
        void onArrived(String status, NavArrivedEventBackInfo info);

        void onConfirm();

        void onCancel();
    }
}
