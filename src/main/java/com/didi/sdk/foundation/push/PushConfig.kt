package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.PushService

/**
 * Hosts and passport values of the push module's own requests (push ticket, arrival receipts).
 */
object PushConfig {

    /** Passport host: where the push ticket is fetched again after a kick-off. */
    @JvmStatic
    var hostEnv: String = "epassport.fleetcloud.example"

    /** Push host: the arrival receipts go there. */
    @JvmStatic
    val host: String get() = PushService.getInstance().config?.pushHost ?: RequestEnvService.getInstance().getPushHost()

    /** Passport app id and login ticket of the driver, set by the login. */
    @JvmStatic
    var appId: Int = 0

    @JvmStatic
    var ticket: String = ""
}
