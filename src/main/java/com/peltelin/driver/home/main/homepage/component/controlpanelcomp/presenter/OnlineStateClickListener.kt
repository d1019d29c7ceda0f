package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.view.View
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.peltelin.driver.util.ClickUtils

object OnlineStateClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) return
        val onlineStateHelperService = OnlineStateBusinessService.getInstance()
        onlineStateHelperService.switchOnlineState()
    }
}
