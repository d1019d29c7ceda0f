/*
 * Supplies laws fixed at construction, and answers whether the privacy protocol is signed by
 * asking the shared PrivacyProtocolService singleton.
 */
package com.peltelin.driver.other.privacy

import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.PrivacyProtocolService

/**
 * @description DriverInfoServiceInitConfig implementation for PrivacyProtocolManager.
 */
class PrivacyProtocolInitConfig(
    private val laws: List<DriverInfoServiceProvider.Law>
) : DriverInfoServiceInitConfig {

    override fun getLawList(): List<DriverInfoServiceProvider.Law> = laws

    override fun isPrivacyProtocolSigned(): Boolean {
        // Read from the service on every call rather than cached here.
        return PrivacyProtocolService.getInstance().isPrivacyProtocolSigned
    }
}
