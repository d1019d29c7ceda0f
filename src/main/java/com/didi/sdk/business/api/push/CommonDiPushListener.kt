/*
 * Service-provider contract for a handler that receives raw push messages of one declared type.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommonDiPushListener {
    fun getTargetMsgType(): Int
    @Throws(Throwable::class) fun onReceived(msg: String?)
}
