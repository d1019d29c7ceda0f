/*
 * Bundles an Application with a toast style; the companion build applies a block to a fresh
 * Builder and builds from it.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

class ToastConfig(

    val app: Application,
    @ToastStyle val toastStyle: Int

) {

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException unless app() ran first.
         */
        private lateinit var app: Application
        /**
         * KF unless toastStyle() overrides it.
         */
        @ToastStyle
        private var toastStyle = ToastStyle.KF

        fun app(app: Application) = apply {
            this.app = app
        }

        fun toastStyle(@ToastStyle toastStyle: Int) = apply {
            this.toastStyle = toastStyle
        }

        fun build(): ToastConfig = ToastConfig(app, toastStyle)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            return Builder().apply(block).build()
        }
    }
}
