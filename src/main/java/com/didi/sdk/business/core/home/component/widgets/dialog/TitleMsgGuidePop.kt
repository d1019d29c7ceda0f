/*
 * Shows a bubble popup anchored to a given view, holding an optional network image and a shortened
 * message that opens a link when tapped. show saves the offsets, inflates the content view once,
 * and rebuilds the popup when the text or link changes. The popup is displayed only from the
 * image-load callback, so the image's visibility is settled first. hide dismisses it only while
 * showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTraceUtil
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class TitleMsgGuidePop(private val anchorView: View) {

    private var mGuidePop: GuidePop? = null
    private var mNetImageView: NetImageView? = null
    private var mContentView: View? = null
    private var mTvMsg: KfTextView? = null
    private var mHomeMsgPopView: View? = null

    private var mContext = anchorView.context
    private var mJumpUrl: String = ""
    private var offsetX = 0
    private var offsetY = 0

    // mBubbleText或mJumpUrl变化时，需要重建GuidePop
    private var mBubbleText: String = ""

    /**
     * Set by show when the text or link differs from the previous call, read by initGuidePop to
     * dismiss and rebuild, then cleared after it.
     */
    private var needReInitGuidePop = false

    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, offsetX: Int = 0, offsetY: Int = 0) {
        this.offsetX = offsetX
        this.offsetY = offsetY

        if (mGuidePop == null) {
            initView()
        }

        if (this.mBubbleText != bubbleText || (mJumpUrl != jumpUrl)) {
            needReInitGuidePop = true
        }

        mJumpUrl = jumpUrl
        this.mBubbleText = bubbleText

        if (mGuidePop == null || needReInitGuidePop) {
            initGuidePop()
            needReInitGuidePop = false
        }

        // Both callbacks call innerShow, so the bubble appears whether or not the image loads; on
        // failure the image view is hidden and only the text remains.
        mNetImageView?.loadImage(imageUrl, listener = object: ImageLoader.LoadListener {
            override fun onLoadFail(): Boolean {
                LogApi.getInstance().log("$TAG load guide pop onLoadFail, url=$imageUrl")
                mNetImageView?.visibility = View.GONE
                innerShow()
                return false
            }

            override fun onLoadSuccess(drawable: Drawable?): Boolean {
                mNetImageView?.visibility = View.VISIBLE
                innerShow()
                return false
            }
        })
    }

    fun hide() {
        if (mGuidePop?.isShowing() == true) {
            mGuidePop?.dismiss()
        }
    }

    /**
     * A 14-character text becomes its first 11 characters plus "...", while 11 or fewer pass
     * unchanged.
     */
    private fun cutText(text: String): String {
        if (text.length > 11) {
            return text.substring(0, 11) + "..."
        }
        return text
    }

    /**
     * 加载气泡内容View
     */
    private fun initView() {
        mContentView = LayoutInflater.from(mContext)
                .inflate(R.layout.hh_main_layout_home_msg_guide_pop, null)
        mNetImageView = mContentView?.findViewById(R.id.niv_image)
        mTvMsg = mContentView?.findViewById(R.id.tv_msg)
        mHomeMsgPopView = mContentView?.findViewById(R.id.home_msg_pop)
    }

    private fun initGuidePop() {
        mTvMsg?.text = cutText(mBubbleText)
        // The listener reads mJumpUrl when tapped, so it follows the latest link; taps
        // FastClickUtil judges too fast are dropped before routing and tracing.
        mHomeMsgPopView?.setOnClickListener { view ->
            if (FastClickUtil.Companion.isFastClick()) {
                return@setOnClickListener
            }
            UrlRouter.getInstance().openUrl(mContext, mJumpUrl)
            HomeTraceUtil.Companion.traceMsgPopClick()
        }
        if (mGuidePop == null) {
            buildGuidePop()
        }
        if (needReInitGuidePop) {
            mGuidePop?.dismiss()
            buildGuidePop()
        }
    }

    /**
     * 构建GuidePop对象
     */
    private fun buildGuidePop() {
        // Every build wraps the same inflated content view, with no arrow, focusable, and outside
        // touch turned off.
        mGuidePop = GuidePop.Builder()
                .setContentView(mContentView)
                .setShowArrow(false)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .build(mContext)
    }

    private fun innerShow() {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Uses the offsets saved by the latest show call, then records a display trace.
        mGuidePop?.show(anchorView, offsetX, offsetY)
        HomeTraceUtil.Companion.traceMsgPopShow()
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }
}
