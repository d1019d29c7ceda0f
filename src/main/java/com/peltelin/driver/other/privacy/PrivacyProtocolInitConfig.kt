package com.peltelin.driver.other.privacy

import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider

/**
 * @description DriverInfoServiceInitConfig implementation for PrivacyProtocolManager.
 */
class PrivacyProtocolInitConfig(
    private val laws: List<DriverInfoServiceProvider.Law>
) : DriverInfoServiceInitConfig {

    override fun getLawList(): List<DriverInfoServiceProvider.Law> = laws

    override fun isPrivacyProtocolSigned(): Boolean {
        return HandlePrivacyPermisSpUtil.getInstance().isAgreed
    }
}
