package com.didi.sdk.tools.widgets.dialog

import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory
import com.didi.sdk.tools.widgets.loading.KfLoadingDialogFactory

/**
 * Where the app's dialogs come from.
 */
object DialogHelper {

    /** Makes the KF loading dialog. */
    @JvmStatic
    val factory: KfLoadingDialogFactory = DefaultKfLoadingDialogFactory()
}
