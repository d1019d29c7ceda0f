/*
 * Sets up push messaging at application start and keeps its notification title in step with the
 * driver's online state. init first configures PushService and then initializes the third-party
 * push channels. If a driver is already logged in, it binds those channels at once, and it finally
 * registers this object as an online state listener. Each online or offline transition calls
 * updateNotification. The connected title is chosen from the online state at the moment it is
 * requested.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.push.thirdparty.ThirdPartyPushCenter
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R

object PushInitHelper : OnlineStateBusinessServiceProvider.OnlineStateListener {

    @JvmStatic
    fun init(app: Application) {
        // 推送组件初始化
        PushService.getInstance().init(
            PushConfig.Builder()
                .setApplication(app)
                .setDebug(false)
                .setHost(RequestEnvService.getInstance().getPushHost())
                .setProvider(object : PushConfig.ConfigProvider {
                    // A new provider is built on each call. It keeps no fields, so every instance
                    // gives the same titles.
                    override fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider
                            = NotificationConfigProviderImpl()

                    override fun getExtraParams(): Map<String, Any?>? = null
                })
                .build()
        )

        // This must run before the onLoginStateChanged call below, which uses the same push
        // center.
        ThirdPartyPushCenter.init(app)
        // 启动时已登录的司机：绑定厂商推送通道，如同登录时
        if (DriverInfoService.isLogin) {
            ThirdPartyPushCenter.onLoginStateChanged(true)
        }

        // 上下线监听
        OnlineStateBusinessService.getInstance().addOnlineStateListener(this)
    }

    /**
     * 下线
     */
    override fun onEndOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
        PushService.getInstance().updateNotification()
    }

    /**
     * 在线
     */
    override fun onStartOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
        PushService.getInstance().updateNotification()
    }

    private class NotificationConfigProviderImpl : PushConfig.NotificationConfigProvider {

        /**
         * Reads the online state on each call instead of caching it, so a refresh after onStartOff
         * or onEndOff gets the new state.
         */
        override fun getPushConnectedTitle(): String {
            return if (OnlineStateBusinessService.getInstance().isOnline())
                ResourceUtils.getString(R.string.hh_main_push_notification_online_content)
            else
                ResourceUtils.getString(R.string.hh_main_push_notification_end_off_content)
        }

        override fun getPushDisconnectedTitle(): String {
            return ""
        }

        override fun getPushConnectingTitle(): String {
            return ""
        }
    }

}
