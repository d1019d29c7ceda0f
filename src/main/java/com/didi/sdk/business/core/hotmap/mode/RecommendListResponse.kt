package com.didi.sdk.business.core.hotmap.mode

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The nearby-hot recommendations of the hot-map panel. */
class RecommendListResponse : BaseNetResponse() {

    @SerializedName("data")
    var items: List<Item>? = null

    /** One recommended place: its card text, its page and an optional guide bubble. */
    open class Item {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("sub_title")
        var subTitle: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("guide")
        var guide: RecommendGuideInfo? = null
    }
}
