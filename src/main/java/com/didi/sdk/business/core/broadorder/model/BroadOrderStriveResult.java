/*
 * Result for one broadcast order, keyed by order id. On the card page, mCancelled chooses the
 * cancelled text over the taken text.
 */
package com.didi.sdk.business.core.broadorder.model;

import java.io.Serializable;

/**
 * 抢单结果（该单已被抢走、取消或过期）
 */
public class BroadOrderStriveResult implements Serializable {
    public final String mOid;
    /** 订单已取消或过期（否则为被抢走、抢单失败） */
    public final boolean mCancelled;

    /** 订单过期：按取消处理 */
    public BroadOrderStriveResult(String orderId) {
        this(orderId, true);
    }

    public BroadOrderStriveResult(String orderId, boolean cancelled) {
        mOid = orderId;
        mCancelled = cancelled;
    }
}
