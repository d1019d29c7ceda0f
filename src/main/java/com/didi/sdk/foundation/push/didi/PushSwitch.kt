package com.didi.sdk.foundation.push.didi

/**
 * Whether push is on: the push service runs and isn't paused.
 */
object PushSwitch {
    @JvmStatic
    val isPushEnabled: Boolean get() = DiPushManager.isPushEnabled()
}
