package com.peltelin.driver.other.privacy

/**
 * @description Creates a default WebHandler instance.
 */
internal object PrivacyProtocolManagerWebHandlerClosure2 : () -> PrivacyProtocolManager.WebHandler {
    /**
     * Each call builds a new WebHandler; nothing is shared between calls.
     */
    override fun invoke(): PrivacyProtocolManager.WebHandler = PrivacyProtocolManager.WebHandler()
}
