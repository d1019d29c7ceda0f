/*
 * Adapts an Android RenderProcessGoneDetail to IRenderProcessGoneDetail, reading the crash status
 * and renderer priority from the wrapped detail.
 */
package com.didi.onehybrid.android.hundredfiftysevenfxhtoizn

import android.webkit.RenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

class RenderProcessGoneDetailWrapper(val origin: RenderProcessGoneDetail?) : IRenderProcessGoneDetail {
    override fun didCrash(): Boolean {
        return origin?.didCrash() ?: false
    }

    override fun getRendererPriorityAtExit(): Int {
        // Returns -1 when no detail is wrapped.
        return origin?.rendererPriorityAtExit() ?: -1
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
