package com.peltelin.driver.util

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.timing.TimingInitializer

/**
 * Tracks what the driver sees and chooses in the privacy flow.
 */
object PrivacyStatUtil {

    @JvmStatic
    fun trackView(title: String) {
        OmegaSDK.trackEvent("hh_privacy_dialog_sw", mapOf("title" to title))
    }

    @JvmStatic
    fun track(title: String, choice: String) {
        OmegaSDK.trackEvent("hh_privacy_dialog_ck", mapOf("title" to title, "choice" to choice))
    }

    /** Reports, a while after the app started, how long its start took. */
    @JvmStatic
    fun onDelayedStart() {
        OmegaSDK.trackEvent("hh_app_start", mapOf("cost" to TimingInitializer.sinceStart()))
    }
}
