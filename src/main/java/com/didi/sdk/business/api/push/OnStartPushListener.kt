/*
 * Service-provider contract that is notified when push starts, with a flag for offline start.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
