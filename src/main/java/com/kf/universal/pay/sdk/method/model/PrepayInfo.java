/*
 * Serializable prepayment data whose only field holds the union-pay channel's order string in a
 * nested holder.
 */
package com.kf.universal.pay.sdk.method.model;

import java.io.Serializable;

/**
 * 预支付信息：各渠道拉起支付所需的参数。
 */
public class PrepayInfo implements Serializable {
    public UnionPayParams unionPayParams;

    public static class UnionPayParams implements Serializable {
        public String orderInfo;
    }
}
