/*
 * Defines how loading dialogs are made; the titled variant builds through the two-argument create,
 * then sets the title.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog

    /** A loading dialog titled with [message]. */
    fun create(context: Context, message: String, dimEnable: Boolean): KfLoadingDialog =
        create(context, dimEnable).apply { setTitle(message) }
}
