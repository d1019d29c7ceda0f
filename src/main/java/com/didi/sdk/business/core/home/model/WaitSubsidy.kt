/*
 * Gson response whose data is a single HHHomeMsg card. It stays null when the JSON has no data
 * key.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 等待补贴活动（dGetActivityInfo）的返回：首页的运营通知卡片
 */
class WaitSubsidy : BaseNetResponse() {
    @SerializedName("data")
    var data: HHHomeMsg? = null
}
