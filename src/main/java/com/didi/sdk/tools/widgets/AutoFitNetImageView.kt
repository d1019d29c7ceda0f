package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.didi.sdk.tools.imageloader.ImageLoader

/** A net image view whose bounds follow the image's aspect ratio. */
open class AutoFitNetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NetImageView(context, attrs, defStyleAttr) {

    init {
        adjustViewBounds = true
    }

    /** Shows the image at [url]; the image at [fallbackUri] when it can't be loaded. */
    fun load(url: String?, fallbackUri: String?) {
        val request = Glide.with(this).load(ImageLoader.model(url))
        (if (fallbackUri != null) request.error(Glide.with(this).load(fallbackUri)) else request).into(this)
    }
}
