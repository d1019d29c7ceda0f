/*
 * A broadcast order as Gson parses it from push and card JSON, using the SerializedName keys.
 * Fields without a key, such as mReceiveTime and isFromHhOrderSelector, are set locally. Expiry is
 * measured from mReceiveTime against a configured lifetime.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * 播单（推送来的待抢订单；推送与订单卡片中为 JSON）
 */
public class BroadOrder implements Serializable {
    @SerializedName("oid")
    public String mOid;
    @SerializedName("push_token")
    public String mPushToken;
    /** 订单类型，4 为极速单 */
    @SerializedName("order_type")
    public int orderType;
    /** 1 为过桥单（服务中订单上的连续单） */
    @SerializedName("is_serial")
    public int mIsSerial;
    @SerializedName("pull_type")
    public int mPullType;
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public Map<String, Object> mInterceptPageInfo;
    @SerializedName("play_txt")
    public String mPlayTxt;
    public boolean isFromHhOrderSelector;
    /** 收到该单的时间（毫秒） */
    public long mReceiveTime;

    public boolean isSerialOrder() {
        // Only the value 1 marks a serial order. Any other value, including a missing field that
        // parses as 0, does not.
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
        // A zero mReceiveTime, as on an order never put into OrderCache, makes the difference the
        // full epoch time. Such an order counts as expired unless the lifetime is longer.
        return System.currentTimeMillis() - mReceiveTime > BroadCacheApollo.getCacheExpireTimeMs();
    }
}
