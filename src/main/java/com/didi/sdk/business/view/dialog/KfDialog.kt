package com.didi.sdk.business.view.dialog

/**
 * The KF-styled dialog's callbacks.
 */
class KfDialog {

    interface OnButtonClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
}
