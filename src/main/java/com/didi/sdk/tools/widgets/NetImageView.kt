package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.didi.sdk.tools.imageloader.ImageLoader

/** An image view that shows an image from the network. */
open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows the image at [url], [placeholder] (a drawable res) until it is there. */
    @JvmOverloads
    fun loadImage(url: String?, placeholder: Int = 0, listener: ImageLoader.LoadListener? = null) {
        ImageLoader.load(this, url, placeholder, listener)
    }

    fun setImageUrl(url: String?) {
        loadImage(url)
    }

    /** Shows the image at [url], cropped to a circle when [circle]. */
    fun load(url: String?, placeholder: Int = 0, error: Int = 0, circle: Boolean = false, callback: ImageLoader.DisplayCallback? = null) {
        ImageLoader.request(Glide.with(this).load(ImageLoader.model(url)), placeholder, error, circle,
            callback?.let { ImageLoader.ResultListener(it::onLoadFail, it::onLoadSucceed) }).into(this)
    }
}
