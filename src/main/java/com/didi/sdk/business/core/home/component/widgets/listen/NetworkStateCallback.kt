/*
 * Listens for network changes on behalf of a HomeV2ListenAssistantCardView and acts only while
 * OnlineStateBusinessService reports online. Regained connectivity hides the card's top views and
 * sends home event 32, unless a dialog is showing; lost connectivity hands the view to
 * handleUnavailable.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.HomeBusiness
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.tracklib.cache.network.INetworkManager

/**
 * 网络状态监听器
 */
class NetworkStateCallback(val view: HomeV2ListenAssistantCardView) : INetworkManager.NetworkStateListener {
    override fun onAvailable() {
        if (!HomeV2ListenAssistantCardView.isDialogShowing(view)) {
            val onlineService: OnlineStateBusinessService = OnlineStateBusinessService.getInstance()
            if (onlineService.isOnline()) {
                // The hide is posted through ThreadUtils, so event 32 below may be sent before the
                // views are actually hidden.
                ThreadUtils.post(HideCardViewsAction(this))
                HomeBusiness.notifyEvent(32)
            }
        }
    }

    override fun onUnavailable() {
        val onlineService: OnlineStateBusinessService = OnlineStateBusinessService.getInstance()
        if (onlineService.isOnline()) {
            HomeV2ListenAssistantCardView.handleUnavailable(view)
        }
    }

}
