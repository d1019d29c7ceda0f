/*
 * Inflates with a LayoutInflater of the application context, so views take the application's
 * theme, not an activity's. String and dimension lookups go through ResourceUtils.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.didi.sdk.business.api.ContextProviderService

/**
 * Inflates layouts and reads resources with the app context.
 */
object CommonUtils {

    @JvmStatic
    fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(ContextProviderService.appContext).inflate(layoutId, parent, attachToRoot)

    @JvmStatic
    fun getString(@StringRes id: Int): String = ResourceUtils.getString(id)

    /**
     * Rounded to whole pixels.
     */
    @JvmStatic
    fun getDimenPixels(@DimenRes id: Int): Int = ResourceUtils.getDimensionPixelSize(id)
}
