package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Answer of getIndexGrayStyle: whether the grey (mourning) style is on. */
class GrayStyleResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("is_gray_style")
        var grayStyle: Int = 0

        fun isGrayStyle(): Boolean = grayStyle == 1
    }
}
