package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of the order detail request. */
public class OrderDetailResponse extends BaseNetResponse {
    @SerializedName("data")
    public NOrderInfo data;
}
