/*
 * Adapts an Android PermissionRequest to IPermissionRequest by forwarding each call to the wrapped
 * request, so callers can read the origin and resources and answer with grant or deny.
 */
package com.didi.onehybrid.android.hundredfiftysevenfxhtoizn

import android.net.Uri
import android.os.Build
import android.webkit.PermissionRequest
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IPermissionRequest

/**
 * Needs Lollipop or later; when the request is null, the getters return null.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class PermissionRequestWrapper(val permissionRequest: PermissionRequest?): IPermissionRequest {
    override fun getOrigin(): Uri? {
        return permissionRequest?.origin
    }

    override fun getResources(): Array<String?>? {
        return permissionRequest?.resources
    }

    override fun grant(resources: Array<String?>?) {
        permissionRequest?.grant(resources)
    }

    override fun deny() {
        permissionRequest?.deny()
    }

    override fun getOriginEntity(): Any? {
        return permissionRequest
    }
}
