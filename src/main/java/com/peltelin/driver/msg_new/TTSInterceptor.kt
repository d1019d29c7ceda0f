/*
 * Decides whether a message-center speech prompt is intercepted by checking three rules in order:
 * foreground state, trip state, then online and screen state. The first rule that matches returns
 * true.
 */
package com.peltelin.driver.msg_new

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.ToolsUtils

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        // 当前处于前台
        return if (ToolsUtils.Helpers.isAppForeground(ContextProviderService.getInstance().appContext)) {
            // In the foreground every message is intercepted, emergency ones included.
            true
        } else if (OrderServingService.getInstance()
                .isServing()
            && !isEmergencyType
        ) {
            // 处于后台，有行程且不是紧急消息，做拦截
            true
        } else if (!OnlineStateBusinessService.getInstance()
                .isOnline() && !ToolsUtils.Helpers
                .isScreenOn(ContextProviderService.getInstance().appContext)
        ) {
            // 非听单，且屏幕不是亮的，做拦截
            true
        } else {
            // Example: app in the background, serving, emergency message, online. Rule two fails
            // on the emergency flag and rule three fails on online, so the message is not
            // intercepted.
            false
        }
    }
}
