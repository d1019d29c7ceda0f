package com.peltelin.driver.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.R

/**
 * Checks, before consent is asked for, that the documents the driver consents to can be shown.
 */
class PrivacyChecker(private val context: Context, private val config: AppInfoService.CheckConfig) {

    /** True when both documents have a link; else tells the driver so and returns false. */
    fun checkAndPrompt(activity: Activity): Boolean {
        if (!config.privacyPolicyUrl.isNullOrBlank() && !config.serviceProtocolUrl.isNullOrBlank()) {
            return true
        }
        ThreadUtils.runOnMain {
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setMessage(context.getString(R.string.hh_main_privacy_check_failed))
                    .setCancelable(false)
                    .setPositiveButton(R.string.hh_main_privacy_check_exit) { _, _ -> activity.finish() }
                    .show()
            }
        }
        return false
    }
}
