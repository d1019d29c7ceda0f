package com.peltelin.driver.other.privacy

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ProtocolItems

/**
 * Hands the login page the protocol links it shows.
 */
class PrivacyProtocolListener(
    private val protocolItems: MutableList<ProtocolItems.ProtocolItem>
) : DriverInfoServiceProvider.LoginListener {

    override fun getProtocolItems(): List<ProtocolItems.ProtocolItem> = protocolItems
}
