package com.didi.onehybrid.api.wrapper

import android.net.Uri

/**
 * 与内核无关的 WebResourceRequest
 */
interface IWebResourceRequest {
    val url: Uri?

    val method: String?
}
