package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.component.mainview.widgets.header.CardInfo
import java.io.Serializable

class HomePageInfo : Serializable {

    @SerializedName("header")
    var headerInfo: HeaderInfo? = null

    class HeaderInfo : Serializable {
        @SerializedName("jingang")
        var jinGangCards: List<CardInfo>? = null
    }
}
