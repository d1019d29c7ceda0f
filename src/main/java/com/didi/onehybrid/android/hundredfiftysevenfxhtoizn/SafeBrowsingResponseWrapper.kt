/*
 * Adapts an Android SafeBrowsingResponse to ISafeBrowsingResponse by forwarding the chosen action
 * (show an interstitial, proceed, or go back to safety), each with its reporting flag.
 */
package com.didi.onehybrid.android.hundredfiftysevenfxhtoizn

import android.os.Build
import android.webkit.SafeBrowsingResponse
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.ISafeBrowsingResponse

/**
 * Needs API level 27 or later; when the response is null, every action does nothing.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
class SafeBrowsingResponseWrapper(val origin: SafeBrowsingResponse?): ISafeBrowsingResponse {
    override fun showInterstitial(allowReporting: Boolean) {
        origin?.showInterstitial(allowReporting)
    }

    override fun proceed(report: Boolean) {
        origin?.proceed(report)
    }

    override fun backToSafety(report: Boolean) {
        origin?.backToSafety(report)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
