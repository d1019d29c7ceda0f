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
}
