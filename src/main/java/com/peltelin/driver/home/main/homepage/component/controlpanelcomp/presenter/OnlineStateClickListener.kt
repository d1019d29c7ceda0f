/*
 * Toggles the online state through OnlineStateHelperService, using the provider held by
 * OnlineStateBusinessServiceProvider, whenever the view is clicked.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.view.View
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateHelperService
import com.peltelin.driver.util.ClickUtils

object OnlineStateClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignoring rapid repeat taps stops one gesture from toggling twice and flipping the state
        // back.
        if (ClickUtils.isFastDoubleClick()) return
        val onlineStateHelperService = OnlineStateHelperService.getInstance()
        onlineStateHelperService.toggleOnlineState(OnlineStateBusinessServiceProvider.Holder.getProvider())
    }
}
