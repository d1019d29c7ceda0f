/*
 * Index menu response that HHHomeViewModel posts from. A missing driver info or URL stays null,
 * and a missing isFullScreen stays 0.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 首页主菜单接口（dIndex/index）的返回
 */
class NIndexMenuResponse : BaseNetResponse() {

    var data: Data? = null

    class Data {
        var driverInfo: DriverInfo? = null
    }

    class DriverInfo {
        var titleImgUrl: String? = null
        var isFullScreen: Int = 0
        var regUrl: String? = null
    }
}
