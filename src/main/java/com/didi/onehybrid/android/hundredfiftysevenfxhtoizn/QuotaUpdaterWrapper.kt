/*
 * Adapts a WebStorage.QuotaUpdater to IQuotaUpdater, passing the new quota straight through; when
 * the updater is null, updateQuota does nothing.
 */
package com.didi.onehybrid.android.hundredfiftysevenfxhtoizn

import android.webkit.WebStorage
import com.didi.onehybrid.api.wrapper.IQuotaUpdater

class QuotaUpdaterWrapper(val origin: WebStorage.QuotaUpdater?) : IQuotaUpdater {
    override fun updateQuota(newQuota: Long) {
        origin?.updateQuota(newQuota)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
