package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The server's answer to dGetCyborgOrderList/index: the orders the state detection page offers. */
public class StateDetectSelectorOrderListResponse extends BaseNetResponse {

    @SerializedName("data")
    public Data selectorOrderList;

    public static class Data {
    }

    public static class SelectorOrder {
    }
}
