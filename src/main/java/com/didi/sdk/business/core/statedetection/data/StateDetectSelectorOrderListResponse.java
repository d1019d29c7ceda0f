package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's answer to dGetCyborgOrderList/index: the orders the state detection page offers. */
public class StateDetectSelectorOrderListResponse extends BaseNetResponse {

    @SerializedName("data")
    public Data selectorOrderList;

    /** The cyborg-order card: its head icon, the "more" text and the orders it lists. */
    public static class Data {
        @SerializedName("head_icon")
        public String headIconUrl;
        @SerializedName("more_text")
        public String moreText;
        @SerializedName("order_list")
        public List<SelectorOrder> selectorOrders;
    }

    /** One order row of the card. */
    public static class SelectorOrder {
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;
        /** Set while binding: every row but the last shows a divider. */
        public transient boolean showDivider;
    }
}
