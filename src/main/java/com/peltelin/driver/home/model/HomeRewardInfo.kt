/*
 * Gson fills this reward response: the shared envelope comes from BaseNetResponse, and "data"
 * holds an optional list header, banner items and web cards. Banner items implement the banner
 * view's item type and override its imageUrl, so a list of them can be handed to that view as it
 * is.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.business.view.banner.HhBannerView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reward part of the home page: banners, a list header and web cards. */
class HomeRewardInfo : BaseNetResponse() {

    class Banner : Serializable {
        /** 一张横幅：图片、跳转（h5 链接或小程序）和曝光/点击上报数据 */
        class Item : HhBannerView.BannerItemData, Serializable {
            @SerializedName("image_url")
            override var imageUrl: String? = null

            @SerializedName("jump_url_type")
            var jumpUrlType: String? = null

            @SerializedName("jump_url")
            var jumpUrl: String? = null

            /** 曝光/点击上报数据；下发 null 时同没有下发 */
            @SerializedName("log_data")
            var logData: Map<String, Any>? = null
                get() = field ?: emptyMap()
        }
    }

    @SerializedName("data")
    var data: Data? = null

    class Data : Serializable {
        @SerializedName("head")
        var head: Head? = null

        @SerializedName("banners")
        var banners: MutableList<Banner.Item>? = null

        @SerializedName("web_cards")
        var webCards: List<WebCard>? = null

        class Head(
            @SerializedName("title") val title: String?,
            @SerializedName("jump_text") val jumpText: String?,
            @SerializedName("jump_url") val jumpUrl: String?
        ) : Serializable

        /**
         * Gson sets these fields without running the constructor, so a missing "ratio" reads 0 and
         * a missing "url" reads null.
         */
        class WebCard(
            @SerializedName("ratio") val ratio: Float,
            @SerializedName("url") val url: String?
        ) : Serializable
    }
}
