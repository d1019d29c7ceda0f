/*
 * Member extension helpers that turn resource ids into colors, drawables, pixel sizes, strings and
 * inflated views through the app context from SpiDepsApi, and that also convert dp, parse color
 * strings and fetch ViewModels. They resolve only inside an ExtFunctionUtil receiver scope.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    /**
     * An id of zero or below returns 0 without a lookup.
     */
    fun Int.getAsColor() = if (this<=0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)

    fun Int.getAsDrawable(): Drawable = SpiDepsApi.getAppContext().resources.getDrawable(this)

    fun Int.getAsPixels() = SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)

    fun Int.getAsString() = if (this<=0) "" else SpiDepsApi.getAppContext().getString(this)

    fun Int.getAsString(vararg params: Any?) =
        if (this<=0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)

    /**
     * Uses system display metrics, so 2 at density 3.0 gives 6; fractions are truncated.
     */
    fun Number.dp2px() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

    /**
     * A null string, or one Color.parseColor rejects, yields default.
     */
    fun String?.parseAsColor(default: Int = 0) =
        this?.let { runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default

    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent )

    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        // With attachToParent true, LayoutInflater returns this parent, so T must fit the parent.
        return layoutInflater.inflate(layout, this, attachToParent ) as T
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T =
        ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData()
        }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
        getViewModel(this, configLiveData)
}
