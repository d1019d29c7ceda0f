/*
 * Gson-mapped response whose optional data holds a status code, a ban reason text and a banned
 * title, each a read-only value.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DBanResponse : BaseNetResponse {
    /**
     * The data field may be null, so callers must check it before reading status or texts.
     */
    @SerializedName("data")
    val data : Data?
    constructor(data : Data?){
        this.data = data
    }
    class Data : Serializable {
        // 标识状态
        @SerializedName("status")
        val status : Int
        // 禁止原因文案
        @SerializedName("toast_text")
        val toastText : String
        @SerializedName("has_baned_title")
        val hasBanedTitle : String
        constructor(status : Int,toastText : String,hasBanedTitle : String){
            this.status = status
            this.toastText = toastText
            this.hasBanedTitle = hasBanedTitle
        }
    }

}
