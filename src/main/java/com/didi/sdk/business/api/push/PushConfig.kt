/*
 * Holds the settings push starts with: the application, the host, whether to handle kick-off
 * errors, and an optional callback, plus a debug flag that only the builder sets. Builder collects
 * values through chained setters, and its set-prefixed aliases forward to the same fields. build()
 * constructs the config and then copies the debug flag in. ConfigProvider is a Callback whose
 * upload params come from getExtraParams.
 */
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

    /** The app's side of push as the app hands it in: [getExtraParams] are the extra upload params. */
    interface ConfigProvider : Callback {
        fun getExtraParams(): Map<String, Any?>?

        override fun getExtraPushUploadParams(): Map<String, Any?>? = getExtraParams()
    }

    /** Push in debug mode (set by the app; off in release). */
    var debug: Boolean = false
        /**
         * The setter is private, so only Builder.build() assigns it, after construction; a config
         * made with the constructor directly keeps false.
         */
        private set

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String
        fun getPushConnectedTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    companion object {
        /**
         * Runs block on a fresh Builder and then builds, for example build { app(a);
         * setDebug(true) }.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig = Builder().apply(block).build()
    }

    class Builder {
        /**
         * Because this is lateinit, build() throws UninitializedPropertyAccessException if neither
         * app(...) nor setApplication(...) was called.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null
        private var debug: Boolean = false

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

        fun setApplication(app: Application): Builder = app(app)

        fun setDebug(debug: Boolean): Builder = apply { this.debug = debug }

        fun setHost(host: String): Builder = pushHost(host)

        fun setProvider(provider: ConfigProvider): Builder = callback(provider)

        fun build(): PushConfig = PushConfig(app, pushHost, needHandleKickOffError, callback).also { it.debug = debug }
    }
}
