package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo;

import java.io.Serializable;
import java.util.Map;

/**
 * 播单（推送来的待抢订单）
 */
public class BroadOrder implements Serializable {
    public String mOid;
    public String mPushToken;
    /** 订单类型，4 为极速单 */
    public int orderType;
    /** 1 为过桥单（服务中订单上的连续单） */
    public int mIsSerial;
    public int mPullType;
    public int mEndOffScene;
    public Map<String, Object> mInterceptPageInfo;
    public String mPlayTxt;
    public boolean isFromHhOrderSelector;
    /** 收到该单的时间（毫秒） */
    public long mReceiveTime;

    public boolean isSerialOrder() {
        return mIsSerial == 1;
    }

    public String orderId() {
        return mOid;
    }

    public String getOrderId() {
        return mOid;
    }

    public String pushToken() {
        return mPushToken;
    }

    public int cardType() {
        return mPullType;
    }

    /** 缓存超过配置的寿命即过期 */
    public boolean isExpired() {
        return System.currentTimeMillis() - mReceiveTime > BroadCacheApollo.getCacheExpireTimeMs();
    }
}
