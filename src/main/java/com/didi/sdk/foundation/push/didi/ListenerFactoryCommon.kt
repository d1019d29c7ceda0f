/*
 * Singleton zero-argument factory function that builds a new CommonDiPushListenerInner on every
 * invocation.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

object ListenerFactoryCommon : () -> CommonDiPushListenerInner {
    override fun invoke(): CommonDiPushListenerInner {
        return CommonDiPushListenerInner()
    }
}
