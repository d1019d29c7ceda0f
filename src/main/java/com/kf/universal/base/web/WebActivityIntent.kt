/*
 * An intent with this class's action that carries the page URL under the extra WebActivity reads.
 */
package com.kf.universal.base.web

import android.content.Intent

/**
 * 打开收银台网页（WebActivity）的 Intent。
 */
class WebActivityIntent : Intent(ACTION) {

    fun setWebUrl(url: String?) {
        putExtra(EXTRA_URL, url)
    }

    companion object {
        const val ACTION = "com.kf.universal.action.WEB"
        const val EXTRA_URL = "web_url"
    }
}
