/*
 * Passes a list of law entries straight to the unified login config API's updateLaws, with no
 * filtering.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

internal class FlavorPassportAction {
    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().updateLaws(laws)
        }
    }
}
