/*
 * Singleton zero-argument function object returning a fresh DmcDiPushListenerInner each time it is
 * invoked.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner

object ListenerFactoryDmc : () -> DmcDiPushListenerInner {
    override fun invoke(): DmcDiPushListenerInner {
        return DmcDiPushListenerInner()
    }
}
