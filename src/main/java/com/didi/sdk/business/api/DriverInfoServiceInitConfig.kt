package com.didi.sdk.business.api

/**
 * What the app hands the driver-info service at its start: the protocol documents and whether they are signed.
 */
interface DriverInfoServiceInitConfig {
    fun getLawList(): List<DriverInfoServiceProvider.Law>
    fun isPrivacyProtocolSigned(): Boolean
}
