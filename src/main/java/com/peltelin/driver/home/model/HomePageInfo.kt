package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomePageInfo : Serializable {

    @SerializedName("header")
    var headerInfo: HeaderInfo? = null

    class HeaderInfo : Serializable
}
