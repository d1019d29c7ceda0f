/*
 * Builds loading dialogs, choosing the dialog style by whether the screen behind it should be
 * dimmed.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

import com.didi.sdk.tools.widgets.R

internal class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            // Without dimming, the KfDialogWithoutDim style is passed; the dimmed case uses the
            // dialog's default constructor.
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
