/*
 * Fixes the JSON listener base to the registration-result push data type, so subclasses only
 * handle the decoded JSON.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/**
 * JSON push: the result of the driver's registration.
 */
abstract class HhRegisterResultDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeDriverRegisterResultReq.value
}
