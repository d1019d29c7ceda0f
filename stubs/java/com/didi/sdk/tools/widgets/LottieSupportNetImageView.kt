/* Stand-in for the Lottie animation player view: keeps the animation URL it is given; no animation is rendered here. */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet

class LottieSupportNetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NetImageView(context, attrs) {
    var animUrl: String? = null
        private set

    fun setAnimUrl(url: String?) {
        animUrl = url
    }
}
