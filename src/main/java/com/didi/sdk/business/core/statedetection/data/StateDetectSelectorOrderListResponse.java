package com.didi.sdk.business.core.statedetection.data;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType;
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
        /** The ways the order hall can sort the list. */
        @SerializedName("sort_types")
        public List<OrderSelectorSortType> sortTypes;
    }

    /** One order row of the card: an order the driver can grab (order hall). */
    public static class SelectorOrder extends BroadOrder {
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;
        /** Set while binding: every row but the last shows a divider. */
        public transient boolean showDivider;
    }
}
