/*
 * Singleton zero-argument factory function that builds a new HhDmcDiPushListenerInner on every
 * invocation.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

object ListenerFactoryHhDmc : () -> HhDmcDiPushListenerInner {
    override fun invoke(): HhDmcDiPushListenerInner {
        return HhDmcDiPushListenerInner()
    }
}
