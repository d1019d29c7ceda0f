package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig;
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
    private BroadOrderConfig mConfig;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    /** 播单的推送由 SPI 注册的 push 监听（push 包）交给本管理 */
    public void init(BroadOrderConfig config) {
        mConfig = config;
        AppStateService.getInstance().init(config.getApplication());
        AppStateService.getInstance().addForegroundStateChangeListener(mRecovery);
    }

    public BroadOrderConfig getConfig() {
        return mConfig;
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
        if (order == null || oid == null || !oid.equals(order.mOid)) {
            order = mOrderCache.getOrder();
        }
        return order != null && oid != null && oid.equals(order.mOid) ? order : null;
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
