/*
 * Gson response whose data holds the HomePageInfo payload. It stays null when the JSON has no data
 * key.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 司机首页数据接口（dInfo/index）的返回：首页头部和平台规则
 */
class DInfoResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: HomePageInfo? = null
}
