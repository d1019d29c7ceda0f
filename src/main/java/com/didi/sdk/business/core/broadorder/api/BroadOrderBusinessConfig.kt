/*
 * Holds the Application for broad-order business setup. Callers fill a Builder, usually through
 * the companion build lambda, which then creates the immutable config.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    class Builder {
        private lateinit var app: Application

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        /**
         * Calling this before app() throws UninitializedPropertyAccessException, because the
         * lateinit field is still unset.
         */
        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(app)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
