package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService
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

    /** Passport app id of the app: nothing in the app knows one, so it stays 0. */
    @JvmStatic
    var appId: Int = 0

    /** Passport ticket of the driver: the one the login stored in the session, empty once logged out. */
    @JvmStatic
    val ticket: String get() = DriverInfoService.ticket
}
