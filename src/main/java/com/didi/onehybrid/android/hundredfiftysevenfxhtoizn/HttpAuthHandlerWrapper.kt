/*
 * Adapts an Android HttpAuthHandler to the IHttpAuthHandler interface by forwarding each call to
 * it; when the wrapped handler is null, every call does nothing.
 */
package com.didi.onehybrid.android.hundredfiftysevenfxhtoizn

import android.webkit.HttpAuthHandler
import com.didi.onehybrid.api.wrapper.IHttpAuthHandler

class HttpAuthHandlerWrapper(val origin: HttpAuthHandler?): IHttpAuthHandler {
    override fun useHttpAuthUsernamePassword(): Boolean {
        // With no wrapped handler, this reports false.
        return origin?.useHttpAuthUsernamePassword() ?: false
    }

    override fun cancel() {
        return origin?.cancel() ?: return
    }

    override fun proceed(username: String?, password: String?) {
        origin?.proceed(username, password)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
