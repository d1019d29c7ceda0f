package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

/** A dialog delegate that supplies the dialog's own container layout. */
interface CACasperDialogLayoutDelegate {

    val layout: ConstraintLayout?
}
