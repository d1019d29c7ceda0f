package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The server's answer to dGetCyborgOrderList/index: the orders the state detection page offers. */
public class StateDetectSelectorOrderListResponse extends BaseNetResponse {
}
