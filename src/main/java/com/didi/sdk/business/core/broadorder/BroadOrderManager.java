/*
 * Holds the broadcast order on screen and a single cached order, and broadcasts the actions the
 * order card page listens for. Callers show an order with setOrder and cache it with
 * OrderCache.put. A result for an order comes from the server answer to strive or from a push, and
 * goes through setStriveResult. That method drops the cached and shown orders whose id matches and
 * broadcasts ACTION_STRIVE_RESULT. Dismissing the popup clears the shown order and broadcasts
 * ACTION_POPUP_DISMISS. init connects foreground changes to the recovery listener and lets the
 * show broadcast open the card page.
 */
package com.didi.sdk.business.core.broadorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.api.BroadOrderDisplay;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.SecurityReportService;
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi;
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.view.hundredfiftysevenvhfhu.BroadOrderCardActivity;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.tools.ActionCenter;
import com.didi.sdk.foundation.tools.BroadcastHelper;
import com.didi.sdk.foundation.tools.SoundManager;

/**
 * 播单管理：当前展示的播单、播单缓存与弹窗；进入前台时恢复缓存中的播单
 */
public class BroadOrderManager {

    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    /** 播单弹窗关闭 */
    public static final String ACTION_POPUP_DISMISS = "action_broad_order_popup_dismiss";
    /** 当前播单有了结果（参数 PARAM_STRIVE_RESULT） */
    public static final String ACTION_STRIVE_RESULT = "action_broad_order_strive_result";
    public static final String PARAM_STRIVE_RESULT = "param_broad_order_strive_result";

    /**
     * These are inner (non-static) classes, so they can read and clear this manager's mOrder
     * directly.
     */
    private final OrderCache mOrderCache = new OrderCache();
    private final PopupManager mPopupManager = new PopupManager();
    private final BroadOrderRecovery mRecovery = new BroadOrderRecovery();
    /**
     * The order on screen. It is volatile, so a write from one thread is seen by others. It is
     * written by setOrder, by setStriveResult and by PopupManager.dismiss.
     */
    private volatile BroadOrder mOrder;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    /** 播单的推送由 SPI 注册的 push 监听（push 包）交给本管理 */
    public void init(BroadOrderConfig config) {
        // App-state tracking starts with the config's Application before mRecovery is registered
        // as a foreground listener.
        AppStateService.getInstance().init(config.getApplication());
        AppStateService.getInstance().addForegroundStateChangeListener(mRecovery);
        // Each ACTION_BROAD_ORDER_SHOW broadcast starts the card page, which reads the shown order
        // itself, so the intent carries no order.
        BroadcastHelper.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The page is started from the application context, which is why start adds
                // FLAG_ACTIVITY_NEW_TASK.
                BroadOrderCardActivity.start(ContextProviderService.getInstance().getAppContext());
            }
        }, BroadOrderDisplay.ACTION_BROAD_ORDER_SHOW);
    }

    public OrderCache getOrderCache() {
        return mOrderCache;
    }

    public PopupManager getPopupManager() {
        return mPopupManager;
    }

    public BroadOrder getOrder() {
        return mOrder;
    }

    /** 该订单号的播单：当前播单或缓存中的播单，没有则为 null */
    public BroadOrder getOrder(String oid) {
        BroadOrder order = mOrder;
        // Tries the shown order first and falls back to the cache only when the id does not match.
        // The return check repeats the id test, so a cached order with another id is never
        // returned. Example: shown A and cached B; oid B gives B, oid C gives null, and a null oid
        // gives null.
        if (order == null || oid == null || !oid.equals(order.mOid)) {
            order = mOrderCache.getOrder();
        }
        return order != null && oid != null && oid.equals(order.mOid) ? order : null;
    }

    /** 设为当前播单并展示 */
    public void setOrder(BroadOrder order) {
        // The order is stored first, so getOrder() already returns it while the flavor code
        // processes it. A null clears the shown order and skips that processing.
        mOrder = order;
        if (order != null) {
            FlavorBroadOrderManager.processBroadOrderToBeShown(order);
        }
    }

    /** 缓存中有未展示的播单时可恢复 */
    public boolean isRecoverable() {
        // Compares by reference, so a cached copy of the shown order's id that is a different
        // object still counts as recoverable.
        BroadOrder cached = mOrderCache.getOrder();
        return cached != null && cached != mOrder;
    }

    /** 抢单：服务端接受则进入服务，否则该单记为抢单失败 */
    public void strive(BroadOrder order) {
        strive(order, null);
    }

    /** 抢单，另把服务端的回答（成功或失败）交给 result（如选单页） */
    public void strive(BroadOrder order, NetRequestCallback<BaseNetResponse> result) {
        // The grab is reported before the request is sent.
        SecurityReportService.getInstance().onGrabOrder(order.mOid);
        BroadOrderApi.striveOrder(order.mOid, order.mPushToken, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                // The answer decides the outcome. Only errno 0 moves the order into service. Any
                // other answer, including a null one, takes the error path.
                if (response != null && response.errno == 0) {
                    // On success the cache and the shown order are left unchanged, and the
                    // caller's callback runs after the move into service.
                    FlavorBroadOrderManager.successToServing(order);
                    if (result != null) {
                        result.onReceiveResponse(id, response);
                    }
                } else {
                    // Reuses the error path, so the caller's onReceiveError also receives the
                    // non-zero response.
                    onReceiveError(id, response);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // The failure is recorded as not cancelled. This removes the order from the cache
                // and, if it is on screen, broadcasts the result to the card page.
                mOrderCache.setStriveResult(new BroadOrderStriveResult(order.mOid, false));
                if (result != null) {
                    result.onReceiveError(id, response);
                }
            }
        });
    }

    /** 抢单成功：提示音，关闭弹窗，清掉缓存 */
    public void showAcceptResult(BroadOrder order, int soundRes) {
        // Plays the sound first. Dismissing then clears the shown order and broadcasts
        // ACTION_POPUP_DISMISS, so the card page finishes. The cache is cleared last.
        SoundManager.getInstance().playSound(soundRes);
        mPopupManager.dismiss();
        mOrderCache.clear();
    }

    /** 播单缓存：最近收到、尚未有结果的播单 */
    public class OrderCache {
        /**
         * Holds at most one order, so each put replaces the previous order and its result.
         */
        private volatile BroadOrder mCachedOrder;
        private volatile BroadOrderStriveResult mStriveResult;

        public void put(BroadOrder order) {
            // The receive time is stamped only when it is still zero. Putting the same object
            // again keeps its first time, so isExpired counts from first arrival.
            if (order != null && order.mReceiveTime == 0) {
                order.mReceiveTime = System.currentTimeMillis();
            }
            mCachedOrder = order;
            // A new order starts with no result, so a result left from the previous order is not
            // read as belonging to this one.
            mStriveResult = null;
        }

        public BroadOrder getOrder() {
            return mCachedOrder;
        }

        public boolean hasOrder() {
            return mCachedOrder != null;
        }

        /**
         * Leaves mStriveResult and the shown order untouched.
         */
        public void clear() {
            mCachedOrder = null;
        }

        public BroadOrderStriveResult getStriveResult() {
            return mStriveResult;
        }

        /** 该单已有结果（被抢、取消或过期）：记下结果，移出缓存；展示中的该单由弹窗展示结果 */
        public void setStriveResult(BroadOrderStriveResult result) {
            // The result is kept even when its id matches neither the cached nor the shown order.
            mStriveResult = result;
            BroadOrder cached = mCachedOrder;
            // Ids are compared, not objects. A result with a null id changes neither order.
            if (cached != null && result != null && result.mOid != null && result.mOid.equals(cached.mOid)) {
                mCachedOrder = null;
            }
            BroadOrder shown = mOrder;
            if (shown != null && result != null && result.mOid != null && result.mOid.equals(shown.mOid)) {
                // The shown order is cleared before the broadcast, so getOrder() already returns
                // null while the card page handles the result.
                mOrder = null;
                ActionCenter.sendAction(ACTION_STRIVE_RESULT, intent -> {
                    intent.putExtra(PARAM_STRIVE_RESULT, result);
                    // ActionCenter takes a Kotlin function that returns Unit, so this Java lambda
                    // returns Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }

    /** 播单弹窗 */
    public class PopupManager {
        public void dismiss() {
            // Clears the shown order whether or not a card is open. The card page finishes when it
            // receives ACTION_POPUP_DISMISS.
            mOrder = null;
            ActionCenter.sendAction(ACTION_POPUP_DISMISS);
        }
    }
}
