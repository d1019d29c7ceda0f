/*
 * Gson response whose data is the list of HHHomeMsg cards. It stays null when the JSON has no data
 * key.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 首页底部卡片接口（dGetHomeCard）的返回
 */
class HomeCardInfo : BaseNetResponse() {
    @SerializedName("data")
    var data: List<HHHomeMsg>? = null
}
