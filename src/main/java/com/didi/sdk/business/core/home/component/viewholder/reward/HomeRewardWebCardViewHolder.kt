/*
 * A list view holder that shows a web card in a lazily created SimpleFusionWebView and sets the
 * item's height from a height-to-width ratio. bind and bindPartial pass a ratio through
 * bindViewRatio and adjustViewRatio, then load a URL through loadUrl, which builds the web view
 * first if it is missing. Height requests are ranked by mCurrentAdjustControlSource, which only
 * ever rises, so a lower-ranked source cannot undo a higher one already applied. Load errors and
 * handled render crashes destroy the web view, so the next load builds a new one, while bridge
 * size reports feed back into the same height path.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.peltelin.driver.home.HomeToggles as HomeToggleKeys
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.home.component.mainview.viewholder.webviewclient.OnCustomWebViewLoadListener
import com.peltelin.driver.home.component.mainview.viewholder.webviewclient.CustomWebViewClient
import com.didi.sdk.foundation.hybrid.view.OnWebRenderProcessGoneListener
import com.didi.sdk.foundation.hybrid.view.SimpleFusionWebView
import com.didi.sdk.foundation.tools.toPixelSize
import com.didi.sdk.tools.utils.ScreenUtils
import com.didichuxing.apollo.sdk.Apollo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class HomeRewardWebCardViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView), OnCustomWebViewLoadListener,
    SimpleFusionWebView.OnViewSizeChangedListener, OnWebRenderProcessGoneListener {
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    /**
     * Ranks of the sources that may set the card height; adjustViewRatio ignores any request
     * ranked below the recorded one, in the order NONE < SERVER < H5_BRIDGE < AUTO_ADJUST.
     */
    annotation class AdjustControlSource {
        companion object {
            const val NONE = -1
            const val SERVER = 0
            const val H5_BRIDGE = 1
            const val AUTO_ADJUST = 2
        }
    }

    /**
     * The hash code suffix tells apart log lines from different holders.
     */
    private val TAG: String = "HomeWebViewHolder -> " + this.hashCode()
    /**
     * Set after one forced reload in onLoadFinished and cleared by each performLoadUrl, so each
     * loaded URL is reloaded at most once.
     */
    private var mForceReloadFlag: Boolean = false
    /**
     * Null until ensureWebViewInstance runs, and null again after destroyWebView.
     */
    private var mWebView: SimpleFusionWebView? = null

    /**
     * 卡片高度和宽度的比值
     */
    private var mCardRatio: Float = 0.0f

    @AdjustControlSource
    private var mCurrentAdjustControlSource: Int = AdjustControlSource.NONE

    /**
     * When wrap_content_enable is not 1, including when there is no experiment, the holder starts
     * at H5_BRIDGE, so SERVER requests are then always ignored.
     */
    init {
        // 根据 wrap_content_enable 开关决定初始的调整来源
        val experiment = Apollo.getToggle(HomeToggleKeys.HHDRIVER_UPDATE_REWARD_WEB_SIZE).getExperiment()
        mCurrentAdjustControlSource =
            if ((experiment?.getParam("wrap_content_enable", 0) ?: 0) != 1) {
                AdjustControlSource.H5_BRIDGE
            } else {
                AdjustControlSource.SERVER
            }
    }

    /**
     * Only item type 10 is accepted; a mismatch throws in debug builds and is only logged
     * otherwise, leaving the item unchanged.
     */
    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        val itemType = itemData.type
        if (10 != itemType) {
            val errorMessage = "The type($itemType) mismatch, expect type is 10"
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException(errorMessage)
            } else {
                LogService.getInstance()
                    .error(errorMessage)
            }
            return
        }
        // Any data that is not a WebCard makes this cast throw; the ratio is applied before the
        // URL loads.
        val webCardData = itemData.data as HomeRewardInfo.Data.WebCard
        bindViewRatio(webCardData.ratio)
        loadUrl(webCardData.url)
    }


    /**
     * 外部传入的payload属性是一个Map结构。
     * 其中为将要更新的属性值,属性key取值范围如下:
     *
     *     u : String 类型, 表示HyUrl
     *     r : Float 类型, 表示卡片的H:W的比值
     */
    override fun bindPartial(payloads: Map<String, Any?>) {
        // A missing or non-Float "r" becomes 0, which reapplies the stored mCardRatio rather than
        // changing it.
        val ratio = payloads["r"] as? Float?
        bindViewRatio(ratio ?: 0f)
        // A "u" key with a null value still builds the web view but loads nothing; a non-String
        // value makes the cast throw.
        if (payloads.containsKey("u")) {
            val url = payloads["u"] as String?
            loadUrl(url)
        }
    }

    /**
     * The web view is ensured even when url is null.
     */
    private fun loadUrl(url: String?) {
        ensureWebViewInstance()
        url?.let {
            performLoadUrl(it)
        }
    }

    /***************************  卡片外观调整处理  ************************************/
    /**
     * 1. 如果[expectRatio] > 0,表示期望使用新的比例 H%W 来调整卡片高度, 则直接更新自身高度,并记录 ratio
     * 2. 如果[expectRatio] <= 0,表示不更新卡片高度,则使用旧的记录的 [mCardRatio] 来调整卡片高度.
     */
    private fun bindViewRatio(expectRatio: Float) {
        // A positive ratio is stored and sent as H5_BRIDGE, so once AUTO_ADJUST is recorded the
        // height stays put, although mCardRatio still changes.
        if (expectRatio > 0) {
            mCardRatio = expectRatio
            adjustViewRatio(expectRatio, AdjustControlSource.H5_BRIDGE)
        } else {
            // Reusing the current rank always passes the rank check in adjustViewRatio.
            adjustViewRatio(mCardRatio, mCurrentAdjustControlSource)
        }
    }


    /**
     * 更新卡片高度
     * @param expectRatio Float, Card高度和宽度的比值
     * @param source Int 表示改该次期望调整的来源
     */
    private fun adjustViewRatio(expectRatio: Float, @AdjustControlSource source: Int) {
        // Example: after onViewSizeChangedByBridge records AUTO_ADJUST (2), a bind with ratio 0.6
        // arrives as H5_BRIDGE (1) and returns here.
        if (source < mCurrentAdjustControlSource) {
            // 来源的取值小于当前记录的来源时忽略本次调整
            return
        }
        mCurrentAdjustControlSource = source
        when (source) {
            // SERVER only makes the item visible and leaves its height unchanged.
            AdjustControlSource.SERVER -> {
                setItemVisible(true)
            }

            AdjustControlSource.H5_BRIDGE,
            AdjustControlSource.AUTO_ADJUST
            -> {
                val h5Toggle = Apollo.getToggle(HomeToggleKeys.HHDRIVER_UPDATE_REWARD_WEB_SIZE).getExperiment()
                // H:W
                val isH5ControlSwitch =
                    h5Toggle?.getParam("isSupportRatioSet", 0) as Int? == 1
                // A missing or non-positive defaultRatio falls back to DEFAULT_CARD_RATIO.
                var defaultRatio = h5Toggle?.getParam("defaultRatio", 0f) as Float?
                if (defaultRatio == null || !(defaultRatio > 0)) {
                    defaultRatio = DEFAULT_CARD_RATIO
                }
                // Example: with isSupportRatioSet off, a ratio of 0.8 is replaced by the default
                // 0.55, though mCardRatio keeps 0.8.
                var expectRatio = if (isH5ControlSwitch && expectRatio > 0) {
                    expectRatio
                } else {
                    defaultRatio
                }
                itemView.updateViewHeight(1 * expectRatio)
            }
        }
    }


    /**
     * 根据比例计算高度
     */
    private fun View.updateViewHeight(viewRatio: Float) {
        // Example: on a 1080 px screen with 45 px side padding, 990 × 0.55 = 544.5 gives 544 px.
        val cardHeight = getCardHeight(viewRatio).toInt()
        // Existing margin params keep their margins, and only the height changes.
        val layoutParam = this.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParam != null) {
            layoutParam.height = cardHeight
            this.layoutParams = layoutParam
            this.visibility = View.VISIBLE
            this.requestLayout()
            return
        }
        // 如果原先没有LayoutParam,手动生成一个
        LinearLayout.LayoutParams(MATCH_PARENT, cardHeight).apply {
            // Fresh params fill the parent width and use the companion paddings as margins.
            setMargins(PADDING_LEFT, PADDING_TOP, PADDING_RIGHT, PADDING_BOTTOM)
        }.also {
            this.layoutParams = it
            this.visibility = View.VISIBLE
            this.requestLayout()
        }
    }

    /**
     * 卡片对应高度
     */
    private fun getCardHeight(ratio: Float): Float {
        // Clamping at 0 keeps the height from going negative when the paddings exceed the screen
        // width.
        val availableContentWidth =
            (ScreenUtils.getScreenWidth() - PADDING_LEFT - PADDING_RIGHT).coerceAtLeast(
                0
            )
        return ratio * availableContentWidth
    }

    /*************************************** 卡片外观调整处理结束 **************************************************/


    /**
     * 销毁当前 WebView 并从容器中移除
     */
    private fun destroyWebView() {
        (itemView as? ViewGroup)?.also { container ->
            mWebView?.also { webView ->
                LogService.getInstance().info(TAG, "destroyWebView")
                // The view is destroyed, removed and then cleared, so the next
                // ensureWebViewInstance builds a new one.
                webView.destroy()
                container.removeView(mWebView)
                mWebView = null
            }

        }
    }

    /**
     * The web view is rebuilt when the container has no children or mWebView is null, and
     * removeAllViews drops any other child first; otherwise the existing web view is reused.
     */
    private fun ensureWebViewInstance() {
        (itemView as? ViewGroup)?.takeIf { it.childCount <= 0 || mWebView == null }?.also { container ->
            LogService.getInstance().info(TAG, "ensureWebViewInstance reCreate")
            container.removeAllViews()
            val webCardView = SimpleFusionWebView(container.context).apply {
                setOnRenderProcessGoneListener(this@HomeRewardWebCardViewHolder)
                setOnViewSizeChangedListener(this@HomeRewardWebCardViewHolder)
                // -1 by -1 makes the web view fill the container.
                container.addView(this, ViewGroup.LayoutParams(-1, -1))
                // The client reports load results back to this holder through onLoadError and
                // onLoadFinished.
                webViewClient = CustomWebViewClient(this@HomeRewardWebCardViewHolder, this)
            }
            mWebView = webCardView
        } ?: run {
            LogService.getInstance().info(TAG, "ensureWebViewInstance cancel")
        }
    }


    private fun performLoadUrl(url: String) {
        // Clearing the flag lets the new page get its one forced reload.
        mForceReloadFlag = false
        mWebView?.loadUrl(url)
    }

    override fun onLoadError() {
        // 加载出错时释放掉当前 WebView
        destroyWebView()
    }

    /**
     * When the toggle allows it, the first finish triggers a JavaScript reload; the reload's own
     * finish finds the flag set and stops, so it does not loop.
     */
    override fun onLoadFinished() {
        if (ToggleManager.getInstance()
                .getToggle(HomeToggleKeys.HHDRIVER_REWARD_WEB_FORCE_RELOAD)
                .isAllow()
        ) {
            if (!mForceReloadFlag) {
                mForceReloadFlag = true
                mWebView?.loadUrl("javascript:window.location.reload( true )")
            }
        }
    }

    /**
     * Returns true only when the experiment param for the current foreground or background state
     * is 1, after destroying the web view and hiding the item; false leaves the crash to the
     * caller's default handling.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail, isRunningOnForeground: Boolean): Boolean {
        val apolloToggle = Apollo.getToggle(HomeToggleKeys.HHDRIVER_UPDATE_REWARD_WEB_SIZE).getExperiment()
        val isResolveCrashOnForeground =
            isRunningOnForeground && apolloToggle?.getParam("resolve_crash_on_foreground", 0) == 1
        val isResolveCrashOnBackground =
            !isRunningOnForeground && apolloToggle?.getParam("resolve_crash_on_background", 0) == 1
        if (isResolveCrashOnForeground || isResolveCrashOnBackground) {
            LogService.getInstance().info(TAG, "onRenderProcessGone remove self")
            destroyWebView()
            setItemVisible(false)
            return true
        }
        return false
    }

    /**
     * Ratios from the bridge rank highest, so later H5_BRIDGE ratios no longer change the height,
     * but isSupportRatioSet still decides whether this ratio or the default is used.
     */
    override fun onViewSizeChangedByBridge(cardRation: Float) {
        mCardRatio = cardRation
        adjustViewRatio(cardRation, AdjustControlSource.AUTO_ADJUST)
    }


    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardWebCardViewHolder {
            // The view is inflated with the root's layout params but not attached to it.
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeRewardWebCardViewHolder(itemView)
        }

        private val LAYOUT_ID = R.layout.hh_home_layout_reward_web_container

        /**
         * 卡片高度和宽度的比值
         */
        private const val DEFAULT_CARD_RATIO = 0.55f


        /**
         * These pixel sizes are resolved once, when the companion object is first initialized.
         */
        private val PADDING_LEFT: Int = R.dimen._15_dp.toPixelSize()
        private val PADDING_TOP: Int = R.dimen._5_dp.toPixelSize()
        private val PADDING_RIGHT = R.dimen._15_dp.toPixelSize()
        private val PADDING_BOTTOM = R.dimen._7_dp.toPixelSize()
    }
}
