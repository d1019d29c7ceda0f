package com.didi.sdk.business.core.broadorder;

import android.app.Application;

import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.tools.SoundManager;

/**
 * 播单管理：当前展示的播单、播单缓存与弹窗；进入前台时恢复缓存中的播单
 */
public class BroadOrderManager {

    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final OrderCache mOrderCache = new OrderCache();
    private final PopupManager mPopupManager = new PopupManager();
    private final BroadOrderRecovery mRecovery = new BroadOrderRecovery();
    private volatile BroadOrder mOrder;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        AppStateService.getInstance().init(app);
        AppStateService.getInstance().addForegroundStateChangeListener(mRecovery);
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

    /** 设为当前播单并展示 */
    public void setOrder(BroadOrder order) {
        mOrder = order;
        if (order != null) {
            FlavorBroadOrderManager.processBroadOrderToBeShown(order);
        }
    }

    /** 缓存中有未展示的播单时可恢复 */
    public boolean isRecoverable() {
        BroadOrder cached = mOrderCache.getOrder();
        return cached != null && cached != mOrder;
    }

    /** 抢单成功：提示音，关闭弹窗，清掉缓存 */
    public void showAcceptResult(BroadOrder order, int soundRes) {
        SoundManager.getInstance().playSound(soundRes);
        mPopupManager.dismiss();
        mOrderCache.clear();
    }

    /** 播单缓存：最近收到、尚未有结果的播单 */
    public class OrderCache {
        private volatile BroadOrder mCachedOrder;
        private volatile BroadOrderStriveResult mStriveResult;

        public void put(BroadOrder order) {
            if (order != null && order.mReceiveTime == 0) {
                order.mReceiveTime = System.currentTimeMillis();
            }
            mCachedOrder = order;
            mStriveResult = null;
        }

        public BroadOrder getOrder() {
            return mCachedOrder;
        }

        public boolean hasOrder() {
            return mCachedOrder != null;
        }

        public void clear() {
            mCachedOrder = null;
        }

        public BroadOrderStriveResult getStriveResult() {
            return mStriveResult;
        }

        /** 该单已有结果（被抢、取消或过期）：记下结果，移出缓存，关掉它的弹窗 */
        public void setStriveResult(BroadOrderStriveResult result) {
            mStriveResult = result;
            BroadOrder cached = mCachedOrder;
            if (cached != null && result != null && result.mOid != null && result.mOid.equals(cached.mOid)) {
                mCachedOrder = null;
                if (mOrder == cached) {
                    mOrder = null;
                    mPopupManager.dismiss();
                }
            }
        }
    }

    /** 播单弹窗 */
    public class PopupManager {
        public void dismiss() {
            mOrder = null;
        }
    }
}
