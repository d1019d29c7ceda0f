package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A plain loading dialog: a spinning progress bar, not cancelable by touching outside.
 */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }
}
