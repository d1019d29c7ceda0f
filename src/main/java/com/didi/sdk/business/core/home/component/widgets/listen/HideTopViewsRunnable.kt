/*
 * Looks up two child views of the callback's card view by id and sets each to GONE, so neither is
 * drawn nor takes layout space; as a view change, it belongs on the UI thread.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.view.View
import com.didi.sdk.business.core.home.R

internal class HideTopViewsRunnable(private val action: HideCardViewsAction) : Runnable {

    override fun run() {
        action.listener.view.findViewById<View>(R.id.listen_assistant_top_view).visibility = View.GONE
        action.listener.view.findViewById<View>(R.id.listen_card_normal).visibility = View.GONE
    }
}
