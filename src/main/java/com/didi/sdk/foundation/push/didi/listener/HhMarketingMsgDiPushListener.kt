package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/**
 * JSON push: a marketing message for the home page.
 */
abstract class HhMarketingMsgDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeDriverMarketingMsgReq.value
}
