/*
 * Supplies fixed pixel values and a string prefix through static members callable from Java, with
 * no shared mutable state.
 */
package com.didi.sdk.business.core.assistantwindow.util

import android.content.Context

import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.SizeTools
import com.didi.sdk.tools.utils.ScreenUtils

class FlavorAssistantWindow {
    companion object {

        @JvmStatic
        fun getTrackEventIdPrefix(): String = "hh"

        /**
         * Both default coordinates are computed once, when the companion object is first
         * initialized, so later screen-size changes are not reflected.
         */
        @JvmField
        val DEFAULT_GUARD_ICON_X = SizeTools.dp2px(12)

        // Two thirds of the screen height
        @JvmField
        val DEFAULT_GUARD_ICON_Y = ScreenUtils.getScreenHeight() * 2 / 3

        /**
         * Height and width read the same dimension resource, so the view is square.
         */
        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            return SizeTools.getDimenPx(R.dimen._70_dp)
        }

        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return SizeTools.getDimenPx(R.dimen._70_dp)
        }
    }

}
