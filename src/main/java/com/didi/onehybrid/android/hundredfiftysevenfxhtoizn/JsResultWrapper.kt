/*
 * Adapts an Android JsResult to IJsResult by forwarding cancel and confirm; when the wrapped
 * result is null, both calls do nothing.
 */
package com.didi.onehybrid.android.hundredfiftysevenfxhtoizn

import android.webkit.JsResult
import com.didi.onehybrid.api.wrapper.IJsResult

class JsResultWrapper(val origin: JsResult?): IJsResult {
    override fun cancel() {
        origin?.cancel()
    }

    override fun confirm() {
        origin?.confirm()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
