/*
 * Response of the order card request, with the order in data.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 订单卡片（dOrderCard）的应答
 */
public class NOrderCardResponse extends BaseNetResponse {
    public BroadOrder data;
}
