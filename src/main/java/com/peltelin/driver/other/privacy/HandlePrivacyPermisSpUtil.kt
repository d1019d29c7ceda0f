package com.peltelin.driver.other.privacy

import android.content.Context
import com.peltelin.driver.app.HHDriverApplication

/**
 * The driver's answer to the privacy policy, kept beside the launcher page in `privacy_permis_v2`.
 */
class HandlePrivacyPermisSpUtil private constructor() {

    companion object {
        private val instance = HandlePrivacyPermisSpUtil()

        @JvmStatic
        fun getInstance(): HandlePrivacyPermisSpUtil = instance
    }

    private val sp get() = HHDriverApplication.getInstance().getSharedPreferences("privacy_permis_v2", Context.MODE_PRIVATE)

    var isAgreed: Boolean
        get() = sp.getBoolean("privacy_agreed", false)
        set(value) {
            sp.edit().putBoolean("privacy_agreed", value).commit()
        }

    /** Agreed to part of the policy only (analytics limited). */
    val isPartialAuthorized: Boolean
        get() = sp.getBoolean("privacy_partial_authorized", false)
}
