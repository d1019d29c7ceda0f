package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The home menu: who the driver is as the home page needs it.
 */
class NIndexMenuResponse : BaseNetResponse() {

    var data: Data? = null

    class Data {
        var driverInfo: DriverInfo? = null
    }

    class DriverInfo {
        /** The registration page of a driver who isn't registered yet. */
        var regUrl: String? = null
    }
}
