package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/**
 * What the state detection page shows; the driver features it updates are sent back to the server as they are.
 */
data class StateDetectBean(
    val status: Int = 0,
    val orderId: String? = null,
    val type: Int = 0,
    val driverFeatures: List<WeakInfo.DriverFeature>? = null,
    val level: Int = 0,
    val city: String? = null,
    val selectorOrders: List<StateDetectSelectorOrderListResponse.SelectorOrder>? = null,
    val timeout: Long = 0,
) {

    /** A blocking card: title, content and an optional button. */
    class StrongInfo {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("button")
        var button: Button? = null

        /** The card's id under the names the cards report it by. */
        val code: Int get() = id
        val reportId: Int get() = id
        val index: Int get() = id

        class Button {
            @SerializedName("text")
            var text: String? = null

            /** The button's action, shown as its text. */
            val action: String? get() = text

            @SerializedName("url")
            var url: String? = null
        }
    }

    class WeakInfo {

        class DriverFeature
    }
}
