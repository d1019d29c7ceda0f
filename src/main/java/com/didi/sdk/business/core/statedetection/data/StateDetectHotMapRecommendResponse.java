package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse;
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse;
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
        /** The hot-map page's news broadcast and the extra info icons of its top card. */
        @SerializedName("top_banner")
        public XHotMapInfoResponse.XHotMapInfo.TopBanner topBanner;
        @SerializedName("ext_info")
        public List<XHotMapInfoResponse.XHotMapInfo.ExtInfo> extInfo;

        /** One hot place (the hot-map page's recommendation card); a tap navigates to it. */
        public static class Item extends RecommendListResponse.Item implements MapServiceProvider.NavInfo {
            @SerializedName("lat")
            public double lat;
            @SerializedName("lng")
            public double lng;
            /** Set while binding: every row but the last shows a divider. */
            public transient boolean showDivider;
        }
    }
}
