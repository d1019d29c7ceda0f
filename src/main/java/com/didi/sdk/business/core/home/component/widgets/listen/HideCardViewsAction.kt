/*
 * Callable action that, when invoked, hides the listener's card views by running
 * HideTopViewsRunnable inline.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

class HideCardViewsAction(val listener: NetworkStateCallback) : () -> Unit {
    override fun invoke() {
        hide()
    }

    fun hide() {
        HideTopViewsRunnable(this).run()
    }
}
