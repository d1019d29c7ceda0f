package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 司机首页数据接口（dInfo/index）的返回
 */
class DInfoResponse : BaseNetResponse()
