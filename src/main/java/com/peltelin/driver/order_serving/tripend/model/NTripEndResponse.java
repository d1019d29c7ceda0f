package com.peltelin.driver.order_serving.tripend.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate;

/** Answer of dGetTripEndInfo: whether the passenger was already rated and what the rating dialog shows. */
public class NTripEndResponse extends BaseNetResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("is_evaluated")
        public int isEvaluated;
        @SerializedName("evaluate")
        public ContentEvaluate evaluate;
    }
}
