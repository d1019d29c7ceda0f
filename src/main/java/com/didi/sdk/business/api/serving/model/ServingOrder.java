/*
 * Carries a serving order's status and business line id as public fields, each also read through a
 * plain getter.
 */
package com.didi.sdk.business.api.serving.model;

/**
 * 服务中订单的状态与业务线
 */
public class ServingOrder {
    public int status;
    public int businessId;

    public int getStatus() {
        return status;
    }

    public int getBusinessId() {
        return businessId;
    }
}
