package com.peltelin.driver.ui

/**
 * Told when a protocol link in the privacy dialog is clicked.
 */
fun interface PrivacyLinkListener {
    fun onLinkClick(title: String, jumpUrl: String)
}
