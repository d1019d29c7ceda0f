package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reward part of the home page: a list header and web cards. */
class HomeRewardInfo : Serializable {

    @SerializedName("data")
    var data: Data? = null

    class Data : Serializable {
        @SerializedName("head")
        var head: Head? = null

        @SerializedName("web_cards")
        var webCards: List<WebCard>? = null

        class Head(
            @SerializedName("title") val title: String?,
            @SerializedName("jump_text") val jumpText: String?,
            @SerializedName("jump_url") val jumpUrl: String?
        ) : Serializable

        class WebCard(
            @SerializedName("ratio") val ratio: Float,
            @SerializedName("url") val url: String?
        ) : Serializable
    }
}
