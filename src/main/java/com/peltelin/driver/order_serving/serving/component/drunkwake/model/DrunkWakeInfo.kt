package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Answer of dDrunkReminder: the reminder tip of a drunk passenger and its web link. */
class DrunkWakeInfo : BaseNetResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("content")
        var content: String? = null

        @SerializedName("button_text")
        var buttonText: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
