package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.tools.utils.ScreenUtil

/*
 * Half of the width, rounded to the nearest int
 */
internal object HalfWidthLambda : () -> Int {
    override fun invoke(): Int {
        // Adding 0.5 before truncating rounds halves up: 1081 px gives 541.
        return (ScreenUtil.displayInfo.widthPixels * 0.5f + 0.5f).toInt()
    }
}
