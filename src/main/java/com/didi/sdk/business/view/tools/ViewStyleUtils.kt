package com.didi.sdk.business.view.tools

import android.view.View
import androidx.annotation.DrawableRes

/**
 * Button styles of the business views.
 */
object ViewStyleUtils {

    /** [backgroundRes] with a ripple over it, as [DrawableUtil.setRippleDrawableForButton] sets it. */
    @JvmStatic
    fun setButtonBg(button: View?, @DrawableRes backgroundRes: Int, bounded: Boolean, rippleAlphaTenths: Int) =
        DrawableUtil.setRippleDrawableForButton(button, backgroundRes, bounded, rippleAlphaTenths)
}
