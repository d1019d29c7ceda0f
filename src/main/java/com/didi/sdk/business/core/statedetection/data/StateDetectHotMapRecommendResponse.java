package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's answer to dPopAct/getSvipHotFinish: the hot-map recommendation of the state detection page. */
public class StateDetectHotMapRecommendResponse extends BaseNetResponse {

    @SerializedName("data")
    public RecommendData hotMapRecommend;

    /** The hot-map recommendation card: its head image and title, and the hot places it lists. */
    public static class RecommendData {
        @SerializedName("image")
        public String imageUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("items")
        public List<Item> items;

        /** One hot place; a tap navigates to it. */
        public static class Item implements MapServiceProvider.NavInfo {
            @SerializedName("name")
            public String name;
            @SerializedName("desc")
            public String desc;
            @SerializedName("lat")
            public double lat;
            @SerializedName("lng")
            public double lng;
            /** Set while binding: every row but the last shows a divider. */
            public transient boolean showDivider;
        }
    }
}
