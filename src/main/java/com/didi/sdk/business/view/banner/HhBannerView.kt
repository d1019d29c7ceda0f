/*
 * Banner view that shows one image at a time. With more than one image, and while attached, it
 * moves to the next every three seconds in a loop. The next runnable shows the following image and
 * schedules itself again; attaching restarts it and detaching cancels it. A click reports the
 * image currently shown and its index.
 */
package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.didi.sdk.tools.widgets.NetImageView
import com.youth.banner.listener.OnBannerListener

/**
 * 横幅轮播：逐张显示横幅图片，多张时定时切换，点击回调当前一张
 */
class HhBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** 一张横幅的数据 */
    interface BannerItemData {
        val imageUrl: String?
    }

    private val imageView = NetImageView(context)
    private var data: List<BannerItemData> = emptyList()
    private var position = 0
    private var listener: OnBannerListener<BannerItemData>? = null
    private val next = Runnable {
        // Wraps around: with 3 images at position 2, show(3) lands on 3 % 3 = 0.
        show(position + 1)
        scheduleNext()
    }

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView.setOnClickListener { data.getOrNull(position)?.let { listener?.OnBannerClick(it, position) } }
    }

    fun setOnBannerListener(listener: OnBannerListener<BannerItemData>) {
        this.listener = listener
    }

    fun setData(list: MutableList<BannerItemData>) {
        // Keeps its own copy, so later changes to the passed list don't change what is shown.
        data = list.toList()
        show(0)
        scheduleNext()
    }

    private fun show(index: Int) {
        // An empty list hides the view and leaves position unchanged.
        visibility = if (data.isEmpty()) GONE else VISIBLE
        if (data.isEmpty()) return
        position = index % data.size
        imageView.loadImage(data[position].imageUrl)
    }

    private fun scheduleNext() {
        // Removing first keeps at most one pending switch, however often this is called.
        removeCallbacks(next)
        if (data.size > 1 && isAttachedToWindow) postDelayed(next, INTERVAL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
