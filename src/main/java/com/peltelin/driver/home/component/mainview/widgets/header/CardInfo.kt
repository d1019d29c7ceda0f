package com.peltelin.driver.home.component.mainview.widgets.header

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One JinGang (quick entry) card of the home header. */
class CardInfo : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("icon")
    var iconUrl: String? = null

    @SerializedName("link")
    var linkUrl: String? = null
}
