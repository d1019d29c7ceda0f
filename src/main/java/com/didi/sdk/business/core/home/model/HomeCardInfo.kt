package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 首页底部卡片接口（dGetHomeCard）的返回
 */
class HomeCardInfo : BaseNetResponse()
