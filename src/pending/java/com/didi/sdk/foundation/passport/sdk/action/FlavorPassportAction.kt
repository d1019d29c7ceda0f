package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.navigationTask

internal class FlavorPassportAction {
    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            navigationTask.getConfigApi().updateLaws(laws)
        }
    }
}
