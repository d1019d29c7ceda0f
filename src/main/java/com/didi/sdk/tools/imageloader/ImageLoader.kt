/*
 * Builds Glide requests for image views. Both load overloads pick a Glide scope and pass the
 * source through model, which sends string urls through the net layer. They then let request add a
 * placeholder, an error drawable, a circular crop and a listener before loading into the view.
 * Caller callbacks are adapted into one ResultListener, whose booleans go straight back to Glide.
 */
package com.didi.sdk.tools.imageloader

import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.foundation.net.NetManager

/** Loads images (urls, resource uris) into image views through Glide. */
object ImageLoader {

    /** Told how a load ended; return true when the callback showed something itself. */
    interface LoadListener {
        fun onLoadFail(): Boolean
        fun onLoadSuccess(drawable: Drawable?): Boolean
    }

    interface DisplayCallback {
        fun onLoadFail(): Boolean
        fun onLoadSucceed(drawable: Drawable?): Boolean
    }

    /** The android.resource uri of a drawable of the package. */
    @JvmStatic
    fun getResourceUri(packageName: String, resId: Int): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")

    @JvmStatic
    @JvmOverloads
    fun load(fragment: Fragment?, view: ImageView, source: Any?, placeholder: Int = 0, error: Int = 0,
             callback: DisplayCallback? = null) {
        // A null or not-yet-added fragment falls back to the view's own Glide scope.
        val glide = if (fragment != null && fragment.isAdded) Glide.with(fragment) else Glide.with(view)
        // circle is false here; method references adapt the callback's two methods into
        // ResultListener's function values.
        request(glide.load(model(source)), placeholder, error, false,
            callback?.let { ResultListener(it::onLoadFail, it::onLoadSucceed) }).into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, source: Any?, placeholder: Int = 0, listener: LoadListener? = null) {
        // This overload sets no error drawable: passing 0 makes request skip it.
        request(Glide.with(view).load(model(source)), placeholder, 0, false,
            listener?.let { ResultListener(it::onLoadFail, it::onLoadSuccess) }).into(view)
    }

    /** A url goes where the net layer sends its requests (its host override in runs and tests). */
    internal fun model(source: Any?): Any? = if (source is String) NetManager.resolveUrl(source) else source

    /**
     * Each option is applied only when set; 0 for placeholder or error means none, so resource id
     * 0 can't be chosen.
     */
    internal fun request(builder: RequestBuilder<Drawable>, placeholder: Int, error: Int, circle: Boolean,
                         listener: RequestListener<Drawable>?): RequestBuilder<Drawable> {
        var request = builder
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        if (circle) request = request.circleCrop()
        return if (listener != null) request.listener(listener) else request
    }

    internal class ResultListener(
        private val fail: () -> Boolean,
        private val success: (Drawable?) -> Boolean
    ) : RequestListener<Drawable> {
        /**
         * The callback's result goes straight to Glide: true marks the failure as handled, so
         * Glide doesn't put the error drawable on the target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                  isFirstResource: Boolean): Boolean = fail()

        /**
         * Likewise, true here keeps Glide from setting the drawable on the view itself.
         */
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean = success(resource)
    }
}
