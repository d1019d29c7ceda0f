package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The server's answer to dPopAct/getSvipHotFinish: the hot-map recommendation of the state detection page. */
public class StateDetectHotMapRecommendResponse extends BaseNetResponse {

    @SerializedName("data")
    public RecommendData hotMapRecommend;

    public static class RecommendData {
    }
}
