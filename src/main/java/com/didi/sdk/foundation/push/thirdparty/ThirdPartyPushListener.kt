/*
 * Service contract for taking over push handling; returning true from onReceived skips default
 * display.
 */
package com.didi.sdk.foundation.push.thirdparty

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface ThirdPartyPushListener {

    fun onReceived(msgJsonStr: String): Boolean

    fun onClick(msgJsonStr: String)
}
