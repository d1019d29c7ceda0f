package com.didi.sdk.business.core.orderselector.model

import com.google.gson.annotations.SerializedName

/** A way the order list can be sorted, as the server names it; the picker shows its name. */
class OrderSelectorSortType(
    @SerializedName("sort_type") val sortType: Int,
    @SerializedName("name") val name: String?
) {
    override fun toString(): String = name ?: ""
}
