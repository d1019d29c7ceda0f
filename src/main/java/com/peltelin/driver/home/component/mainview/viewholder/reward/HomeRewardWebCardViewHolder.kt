/*
 * Shows a reward card as a web view inside a home list item and sets the item's height from a
 * width ratio. bind and bindPartial pass a ratio to bindViewRatio and a URL to loadUrl, and
 * loadUrl creates the web view on demand through ensureWebViewInstance. That web view reports back
 * to this holder about page size, render-process crashes and load results. Ratio requests are
 * ranked by AdjustControlSource in adjustViewRatio, and requests below the current source are
 * dropped, so once the page sets a size through the bridge, server ratios no longer resize the
 * card.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.foundation.hybrid.view.OnWebRenderProcessGoneListener
import com.didi.sdk.foundation.hybrid.view.SimpleFusionWebView
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ScreenUtils
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeToggles
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.home.component.mainview.viewholder.webviewclient.CustomWebViewClient
import com.peltelin.driver.home.component.mainview.viewholder.webviewclient.OnCustomWebViewLoadListener
import com.peltelin.driver.home.model.HomeRewardInfo

class HomeRewardWebCardViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView),
    SimpleFusionWebView.OnViewSizeChangedListener, OnWebRenderProcessGoneListener, OnCustomWebViewLoadListener {

    companion object {
        private val LAYOUT_ID = R.layout.hh_main_layout_home_reward_web_container

        /**
         * These margins are used for new layout params, and the left and right ones are also
         * subtracted from the screen width in getCardHeight.
         */
        private val PADDING_LEFT = ResourceUtils.getDimensionPixelSize(R.dimen._15_dp)
        private val PADDING_TOP = ResourceUtils.getDimensionPixelSize(R.dimen._5_dp)
        private val PADDING_RIGHT = ResourceUtils.getDimensionPixelSize(R.dimen._15_dp)
        private val PADDING_BOTTOM = ResourceUtils.getDimensionPixelSize(R.dimen._7_dp)

        // 卡片默认比例
        private const val DEFAULT_CARD_RATIO = 0.55f

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardWebCardViewHolder {
            val itemView = layoutInflater.inflate(
                    LAYOUT_ID, root, false)
            return HomeRewardWebCardViewHolder(itemView)
        }
    }

    /**
     * The constants rank ratio sources: NONE (-1) < AUTO_ADJUST (0) < SERVER (1) < H5_BRIDGE (2);
     * adjustViewRatio compares them numerically.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    annotation class AdjustControlSource {
        companion object {
            const val NONE = -1
            const val AUTO_ADJUST = 0
            const val SERVER = 1
            const val H5_BRIDGE = 2
        }
    }

    /**
     * Adding hashCode tells holder instances apart in the log.
     */
    private val TAG = "HomeWebViewHolder -> " + hashCode()

    private var mWebView: SimpleFusionWebView? = null

    /**
     * Holds the last positive server or bridge ratio, so it can be applied again when a partial
     * bind gives no ratio.
     */
    private var mCardRatio: Float = 0f

    // 当前页面是否已强制刷新过
    private var mForceReloadFlag: Boolean = false

    @AdjustControlSource
    private var mCurrentAdjustControlSource: Int = AdjustControlSource.NONE

    /**
     * The starting source comes from the experiment: wrap_content_enable 1 starts at AUTO_ADJUST,
     * and anything else, including no experiment, starts at SERVER.
     */
    init {
        val wrapContentToggle = Apollo.getToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE)
        val wrapContentToggleData = wrapContentToggle.experiment
        val enableControlSetting = wrapContentToggleData?.getParam(
                "wrap_content_enable", 0) ?: 0
        mCurrentAdjustControlSource = if (enableControlSetting == 1) AdjustControlSource.AUTO_ADJUST else
            AdjustControlSource.SERVER
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        // A missing or non-Float "r" becomes 0, which makes bindViewRatio apply the stored ratio
        // again under the current source.
        bindViewRatio(payloads["r"] as? Float ?: 0f)

        // The URL is loaded only when the "u" key is present; a null value still creates the web
        // view but loads nothing.
        if (payloads.containsKey("u")) {
            loadUrl(payloads["u"] as String?)
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Only type 10 is bound; in debug builds a mismatch throws, otherwise it is logged and the
        // item is left as it is.
        if (itemData.type != 10) {
            "The type(${itemData.type}) mismatch, expect type is 10".also {
                if (AppInfoService.getInstance().isDebug()) {
                    throw IllegalStateException(it)
                } else {
                    LogService.getInstance().error(it)
                }
            }
            return
        }

        val cardData = itemData.data as HomeRewardInfo.Data.WebCard
        bindViewRatio(cardData.ratio)
        loadUrl(cardData.url)
    }

    /**
     * Returns true only when the experiment flag for the current state (foreground or background)
     * is 1; in that case the web view is destroyed and the whole item is hidden.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail, isRunningOnForeground: Boolean): Boolean {
        val crashControl = Apollo.getToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE)
        val crashData = crashControl.experiment

        // With no experiment, getParam is not called, null is not equal to 1, and the method
        // returns false.
        if ((isRunningOnForeground && crashData?.getParam("resolve_crash_on_foreground", 0) == 1)
                || (!isRunningOnForeground && crashData?.getParam("resolve_crash_on_background", 0) == 1)) {
            LogService.getInstance().info(TAG, "onRenderProcessGone remove self")

            destroyWebView()
            // 整个卡片移除
            setItemVisible(false)
            return true

        } else {
            return false
        }
    }

    override fun onLoadError() {
        // Because destroyWebView clears mWebView, the next bind builds a new web view.
        destroyWebView()
    }

    override fun onLoadFinished() {
        // Each loaded URL gets at most one forced reload; the reload fires onLoadFinished again,
        // and the flag stops it from looping.
        if (ToggleManager.getInstance().getToggle(HomeToggles.HHDRIVER_REWARD_WEB_FORCE_RELOAD).isEnabled() && !mForceReloadFlag) {
            this.mForceReloadFlag = true
            mWebView?.loadUrl("javascript:window.location.reload( true )")
        }
    }

    /**
     * Load the given @param url
     */
    private fun loadUrl(url: String?) {
        // The web view is made ready even for a null URL, so the container always holds one after
        // a bind.
        ensureWebViewInstance()
        url?.let { performLoadUrl(it) }
    }

    override fun onViewSizeChangedByBridge(ratio: Float) {
        this.mCardRatio = ratio
        // H5_BRIDGE ranks highest, so this ratio is always applied and then blocks later SERVER
        // requests.
        adjustViewRatio(ratio, AdjustControlSource.H5_BRIDGE)
    }

    /**
     * Adjust the view ratio with the ratio given by the server.
     *
     * @param serverRatio The view ratio from the server. If it is not greater than 0, the current ratio is applied again.
     */
    private fun bindViewRatio(serverRatio: Float) {
        // For example, a ratio of 0.4 is stored and applied as SERVER; a ratio of 0 applies the
        // stored ratio under mCurrentAdjustControlSource instead.
        if (serverRatio > 0f) {
            this.mCardRatio = serverRatio
            adjustViewRatio(serverRatio, AdjustControlSource.SERVER)
        } else {
            adjustViewRatio(mCardRatio, mCurrentAdjustControlSource)
        }
    }

    /**
     * Adjust the view ratio based on the requested @param expectRatio and layout.
     *
     * @param expectRatio The requested view ratio.
     * @param source Where the request comes from. Requests from a lower source than the current one are ignored.
     */
    private fun adjustViewRatio(expectRatio: Float, @AdjustControlSource source: Int) {
        // For example, when the current source is H5_BRIDGE (2), a SERVER (1) request returns here
        // without changing the height.
        if (source < mCurrentAdjustControlSource) {
            return
        }

        mCurrentAdjustControlSource = source

        when (source) {
            AdjustControlSource.NONE -> {
                // Cancel task.
            }
            AdjustControlSource.SERVER, AdjustControlSource.H5_BRIDGE -> {
                // Adjust the ratio of webView as needed.
                val ratioControl = Apollo.getToggle(HomeToggles.HHDRIVER_UPDATE_REWARD_WEB_SIZE)
                val ratioData = ratioControl.experiment
                val isSupportRatioSetting = ratioData?.getParam("isSupportRatioSet", 0)

                // If the experiment lacks isSupportRatioSet=1, the requested ratio is ignored and
                // the default is used.
                val isSupportRatioSet = (isSupportRatioSetting == 1)

                // Use the configured default ratio if it is greater than 0, otherwise DEFAULT_CARD_RATIO.
                val rawDefaultRatio = ratioData?.getParam("defaultRatio", 0f) ?: 0f
                val defaultRatio = if (rawDefaultRatio > 0f) {
                    rawDefaultRatio
                } else {
                    DEFAULT_CARD_RATIO
                }
                // For example, a request of 0.4 with support on gives 0.4; with support off, or
                // with a request of 0, it gives defaultRatio (0.55 unless configured).
                val targetRatio = if (!isSupportRatioSet || expectRatio <= 0f) {
                    defaultRatio
                } else {
                    expectRatio
                }

                updateViewHeight(itemView, targetRatio)
            }
            // AUTO_ADJUST only shows the item and leaves its height unchanged.
            AdjustControlSource.AUTO_ADJUST->
                setItemVisible(true)
        }
    }

    /**
     * method to update the height of a view based on the view ratio
     *
     * @param viewRatio the ratio used to calculate the new height
     */
    private fun updateViewHeight(view: View, viewRatio: Float) {
        // For example, with a 1080 px screen and 45 px side margins, a ratio of 0.55 gives 0.55 ×
        // 990 = 544.5, which is truncated to 544 px.
        val layoutHeight = getCardHeight(viewRatio)

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.height = layoutHeight.toInt()
            view.layoutParams = it
            view.visibility = View.VISIBLE
            view.requestLayout()
        } ?: run {
            val layoutParams: ViewGroup.MarginLayoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight.toInt())
            layoutParams.setMargins(PADDING_LEFT, PADDING_TOP, PADDING_RIGHT, PADDING_BOTTOM)

            view.apply {
                this.layoutParams = layoutParams

                visibility = View.VISIBLE
                requestLayout()
            }
        }
    }

    private fun getCardHeight(cardRation: Float): Float {
        // The width is clamped so that margins wider than the screen give a height of 0 instead of
        // a negative one.
        val wh = (ScreenUtils.getScreenWidth() - PADDING_LEFT - PADDING_RIGHT).coerceAtLeast(0)
        return cardRation * wh
    }

    /**
     * If itemView is not a ViewGroup, nothing is destroyed and mWebView is kept.
     */
    private fun destroyWebView() {
        (itemView as? ViewGroup)?.let { container ->
            mWebView?.let {
                LogService.getInstance().info(TAG, "destroyWebView")
                it.destroy()
                container.removeView(it)
            }
            // Clearing the reference makes ensureWebViewInstance build a new web view on the next
            // load.
            mWebView = null
        }
    }

    /**
     * Uses WebView.loadUrl to display the given @param url
     */
    private fun performLoadUrl(url: String) {
        // Resetting here gives the new URL its own single forced reload in onLoadFinished.
        this.mForceReloadFlag = false
        mWebView?.loadUrl(url)
    }

    /**
     * Make sure the @field mWebView is present, recreate it if needed
     */
    private fun ensureWebViewInstance() {
        (itemView as? ViewGroup)?.let { container ->
            if (container.childCount > 0 && mWebView != null) {
                LogService.getInstance().info(TAG, "ensureWebViewInstance cancel")
                return
            }

            // This point is reached when the container is empty or mWebView is null; removing all
            // children first drops any leftover view, so the container holds just one web view.
            LogService.getInstance().info(TAG, "ensureWebViewInstance reCreate")
            container.removeAllViews()

            val webView = SimpleFusionWebView(container.context).apply {
                setOnRenderProcessGoneListener(this@HomeRewardWebCardViewHolder)
                setOnViewSizeChangedListener(this@HomeRewardWebCardViewHolder)
            }
            container.addView(webView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))

            // The client gets this holder as its load listener, which routes page results to
            // onLoadFinished and onLoadError.
            webView.webViewClient = CustomWebViewClient(this@HomeRewardWebCardViewHolder, webView)

            mWebView = webView
        } ?: LogService.getInstance().info(TAG, "ensureWebViewInstance cancel")
    }
}
