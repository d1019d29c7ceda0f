package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {

    interface Callback {
        fun getNotificationConfigProvider(): NotificationConfigProvider?
        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String
        fun getPushConnectedTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): PushConfig = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig = PushConfig(app, pushHost, needHandleKickOffError, callback)
    }
}
