/*
 * Read-only view of an order being served. It merges the IM and order provider order views and
 * adds flags, ids, points and a countdown.
 */
package com.didi.sdk.business.api.serving.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

public interface ServingState extends IMServiceProvider.IMOrderInfo, OrderServiceProvider.OrderInfo {
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
    /**
     * Equals STATE_ONE, so a value comparison cannot tell the two apart.
     */
    int STATE_ONE_ALT = 1;

    /**
     * Remaining time in milliseconds and the expiry flag come from separate calls.
     */
    interface Countdown {
        long getRemainingMillis();

        boolean isExpired();
    }

    boolean isCancelable();

    boolean isPassengerOnBoard();

    String getOrderId();

    boolean isPaid();

    boolean isRated();

    boolean isReassigned();

    String getTravelId();

    boolean isShareable();

    boolean isNavigating();

    boolean isSafetyEnabled();

    boolean isChatEnabled();

    boolean isPhoneCallAllowed();

    Countdown getCountdown();

    int getOrderType();

    boolean isDispatchPending();

    int getPayStatus();

    @Override
    int getOrderStatus();
    /**
     * Implementers only need getOrderStatus, and the two agree unless getStatus is overridden.
     */
    default int getStatus() { return getOrderStatus(); }

    @Override
    int getBusinessId();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    boolean isHelpRequested();

    boolean isSupportOnline();

    boolean isCancelRequested();

    boolean isRouteVisible();

    boolean isOrderStarted();

    boolean isOrderFinished();
}
