package com.kf.universal.pay.onecar.util

import android.content.Context
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * Hands the url and target view to ImageLoader, which loads the picture into that view.
 */
object ImageUtil {
    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }
}
