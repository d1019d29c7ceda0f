package com.didi.sdk.business.api

/**
 * The driver's account as the business layer sees it.
 */
interface DriverInfoServiceProvider {

    fun interface LoginStateChangedListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }

    /** A protocol document that the driver agrees to. */
    class Law(val title: String, val url: String)

    /** Hands the login page what it shows and says who logged in. */
    interface LoginListener {
        fun getProtocolItems(): List<ProtocolItems.ProtocolItem>
    }

    /** The driver's account details. */
    interface DriverInfo {
        /** The notice shown before changing the phone number; empty when the driver may not change it. */
        val changePhoneDesc: String?
    }

    fun getDriverInfo(): DriverInfo

    companion object {
        /** The business layer's driver account: [DriverInfoService]. */
        @JvmStatic
        fun getInstance(): DriverInfoServiceProvider = DriverInfoService
    }
}
