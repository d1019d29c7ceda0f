package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 等待补贴活动（dGetActivityInfo）的返回
 */
class WaitSubsidy : BaseNetResponse()
