package com.didi.sdk.business.core.broadorder.model;

import java.io.Serializable;

/**
 * 抢单结果（该单已被抢走、取消或过期）
 */
public class BroadOrderStriveResult implements Serializable {
    public final String mOid;

    public BroadOrderStriveResult(String orderId) {
        mOid = orderId;
    }
}
