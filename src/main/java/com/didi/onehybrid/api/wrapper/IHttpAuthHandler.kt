package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 HttpAuthHandler
 */
interface IHttpAuthHandler {
    fun useHttpAuthUsernamePassword(): Boolean

    fun cancel()

    fun proceed(username: String?, password: String?)

    fun getOriginEntity(): Any?
}
