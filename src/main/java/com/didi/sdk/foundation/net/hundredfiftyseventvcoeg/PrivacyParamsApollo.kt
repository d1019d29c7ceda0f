/*
 * Caches three integer switches from the remote toggle "kfdriver_privacy_remove_params" and
 * exposes each as a Boolean. On first access to the object, the init block registers a change
 * listener and reads the current toggle once. Each later callback overwrites all three fields
 * through refreshConfig.
 */
package com.didi.sdk.foundation.net.hundredfiftyseventvcoeg

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didichuxing.apollo.sdk.IToggle

object PrivacyParamsApollo {
    private var allowOldPrivacyParamRemove = 0
    private var allowOldPrivacyHeaderRemove = 0
    private var allowNewPrivacy = 0

    private const val TAG = "PrivacyParamsApollo"

    /**
     * getParam is passed 0 as its fallback for each key, so a key it does not supply reads as
     * disabled.
     */
    private fun refreshConfig(toggle: IToggle) {
        allowOldPrivacyParamRemove = toggle.experiment.getParam("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = toggle.experiment.getParam("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.experiment.getParam("allow_new_privacy", 0)

        BusinessLog.instance().log(TAG, "privacy params remove apollo: allow_old_privacy_param_remove=${allowOldPrivacyParamRemove}, " +
                "allow_old_privacy_header_remove=${allowOldPrivacyHeaderRemove}, allow_new_privacy=${allowNewPrivacy}")
    }

    init {
       val toggle =  ToggleManager.instance().getToggle("kfdriver_privacy_remove_params", object : ToggleApi.OnToggleChangedListener{
            override fun onToggleChanged(toggle: IToggle?) {
                refreshConfig(toggle!!)
            }

        })
        // Loads the returned toggle so the fields hold real values before any change callback
        // runs.
        refreshConfig(toggle)
    }



    fun allowOldPrivacyParamRemove() :Boolean{
        // Only exactly 1 enables the switch; 2 or -1 both yield false.
        return allowOldPrivacyParamRemove == 1
    }

    fun allowOldPrivacyHeaderRemove() :Boolean{
        return allowOldPrivacyHeaderRemove == 1
    }

    fun allowNewPrivacy() :Boolean{
        return allowNewPrivacy == 1
    }

}
