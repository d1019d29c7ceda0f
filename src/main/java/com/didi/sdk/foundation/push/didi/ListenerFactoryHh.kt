/*
 * Singleton zero-argument factory function that builds a new HhCommonDiPushListenerInner on every
 * invocation.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner

object ListenerFactoryHh : () -> HhCommonDiPushListenerInner {
    override fun invoke(): HhCommonDiPushListenerInner {
        return HhCommonDiPushListenerInner()
    }
}
