package com.didi.sdk.business.view.tools

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ColorUtil

/**
 * Button backgrounds with a touch ripple.
 */
object DrawableUtil {

    /**
     * Sets [backgroundRes] as [button]'s background under a black ripple of [rippleAlphaTenths]/10 opacity,
     * kept inside the background's shape when [bounded].
     */
    @JvmStatic
    fun setRippleDrawableForButton(button: View?, @DrawableRes backgroundRes: Int, bounded: Boolean, rippleAlphaTenths: Int) {
        button ?: return
        val content = ContextCompat.getDrawable(button.context, backgroundRes)
        val rippleColor = ColorUtil.getColorWithAlpha(Color.BLACK, rippleAlphaTenths / 10f)
        button.background = RippleDrawable(ColorStateList.valueOf(rippleColor), content, if (bounded) content else null)
    }
}
