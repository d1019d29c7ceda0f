/*
 * Service-provider contract for a handler that receives typed DmcMsg payloads for a set of message
 * types.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface DmcDiPushListener<T> {
    fun getTargetMsgTypes(): IntArray?
    @Throws(Throwable::class) fun onReceived(dmcMsg: DmcMsg<T>)
}
