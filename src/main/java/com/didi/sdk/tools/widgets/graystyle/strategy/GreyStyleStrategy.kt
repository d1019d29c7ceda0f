package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity

/**
 * How the grey style is put on the app: the pages it applies to, and the hook per activity.
 */
interface GreyStyleStrategy : com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy {
    fun setWhitePage(whitePage: List<String>)

    fun hookActivity(activity: Activity)
}
