/*
 * Response of an order pull: the base response fields plus an order, its end-off scene and
 * intercept page info.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.Map;

/**
 * 拉取播单的应答
 */
public class BroadOrderPullResponse extends BaseNetResponse {
    public int mEndOffScene;
    public BroadOrder mBroadOrder;
    public Map<String, Object> mInterceptPageInfo;
}
