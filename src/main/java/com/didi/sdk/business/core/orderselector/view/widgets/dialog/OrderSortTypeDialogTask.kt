package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.view.View

// Applies a deferred option selection on the dialog and clears its pending index.
internal class OrderSortTypeDialogTask(
    private val index: Int,private
    val dialog: OrderSortTypeDialog,
    private val view: View
) : Runnable {
    /**
     * Applies the selection first, then clears the pending index.
     */
    override fun run() {
        dialog.setSelection(index)
        dialog.setPendingIndex(null)
    }
}
