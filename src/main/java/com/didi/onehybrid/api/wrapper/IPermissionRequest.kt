package com.didi.onehybrid.api.wrapper

import android.net.Uri

/**
 * 与内核无关的 PermissionRequest
 */
interface IPermissionRequest {
    fun getOrigin(): Uri?

    fun getResources(): Array<String?>?

    fun grant(resources: Array<String?>?)

    fun deny()

    fun getOriginEntity(): Any?
}
