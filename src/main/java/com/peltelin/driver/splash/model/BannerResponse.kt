package com.peltelin.driver.splash.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** The server's popup banners (resource `d_swan_popup`). */
class BannerResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: ArrayList<Data>? = null

    /** One banner: a popup page, shown as an image ([TYPE_IMAGE]) or an H5 page. */
    class Data : PopupBannerItem.Data() {
        @SerializedName("type")
        var type: Int = TYPE_IMAGE

        companion object {
            const val TYPE_IMAGE = 1
            const val TYPE_H5 = 2
            const val TYPE_H5_CUSTOM_WIDTH = 3
        }
    }
}
