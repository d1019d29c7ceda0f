package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** The state detection result pushed by the server; the feature and order lists come as JSON texts. */
class StateDetectPushBean {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("feature_list")
    var featureListJson: String? = null

    @SerializedName("level")
    var level: Int = 0

    @SerializedName("city")
    var city: String? = null

    @SerializedName("order_list")
    var orderListJson: String? = null

    @SerializedName("timeout")
    var timeout: Long = 0
}
