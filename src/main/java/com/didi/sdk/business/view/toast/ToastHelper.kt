package com.didi.sdk.business.view.toast

import androidx.annotation.StringRes
import com.didi.sdk.business.api.ToastService

/**
 * Shows a toast of the business views through [ToastService].
 */
object ToastHelper {

    @JvmStatic
    fun show(@StringRes resId: Int) = ToastService.getInstance().showToast(resId)
}
