/*
 * Shows a Casper card as a full-screen dimmed overlay. showDialog builds the container and fetches
 * the card for the query's card_id on a main-thread coroutine. It renders the card with merged
 * JSON, adds the card and a close button, then reports through renderCompletion. Failures go
 * through showErrorRetryView, which records monitor events and, for a non-default retry type,
 * shows a retry view whose tap runs showDialog again. Handlers registered on the manager let card
 * content close the dialog, hand result data to the page context, or hide the close button;
 * closeDialog cancels the scope and tears everything down.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.casper.core.CACasperManager
import com.didi.casper.core.R
import com.didi.casper.core.base.protocol.CAMonitor
import com.didi.casper.core.base.util.dp2px
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.fragment.CAPageContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Casper Dialog 容器
 *
 * 生命周期：
 * - 持有 CACasperManager，在 closeDialog() 时释放
 * - scope 通过 MainScope() 创建，在 closeDialog() 内通过 scope.cancel() 取消所有协程
 * - containerView 在 closeDialog() 时清空子视图并从父视图移除
 */
class CACasperDialogContainer(
    val context: Context,
    val query: Map<String, Any?>,
    val config: CACasperManagerConfig? = null
) {
    /**
     * Receives true and the container after a successful render, or false and the container
     * (possibly null) on failure; assign it before calling showDialog.
     */
    var renderCompletion: ((Boolean, View?) -> Unit)? = null
    var delegate: CACasperDialogDelegate? = null

    private var isLoading = false
    private var currentCardModel: CACasperCardModel? = null
    private var containerView: ConstraintLayout? = null
    private val urlQuery: MutableMap<String, Any?> = mutableMapOf()
    private val scope: CoroutineScope = MainScope()

    private val casperManager: CACasperManager

    // 默认 close 按钮
    private var defaultCloseView = TextView(context).apply {
        text = "关闭"
        setTextColor(Color.WHITE)
        setPadding(
            dp2px(15F),
            dp2px(5F),
            dp2px(15F),
            dp2px(5F)
        )
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = dp2px(30F)
            marginEnd = dp2px(15F)
        }
        setBackgroundResource(R.drawable.ca_default_close_button_bg)
        this.layoutParams = layoutParams
        // Closes first, then reports the card id plus any fetched card's track params.
        setOnClickListener {
            closeDialog()
            CAMonitor.onCAEvent(
                "tech_casper_monitor_dialog_v2_error_close_ck",
                mutableMapOf<String, Any?>().apply {
                    put("card_id", query["card_id"] as? String)
                    currentCardModel?.let { putAll(it.trackParams) }
                }
            )
        }
    }

    // 页面上下文,包含结果回调
    private var pageContext: CAPageContext? = null

    // 加载失败时的重试展示方式
    private val retryType: Int
    private var errorRetryView: CADialogErrorView? = null
    // 重试视图的垂直百分比位置,0-1之间,0为最上,1为最下,默认为 0.5
    private var halfRetryPercentage: Float

    init {
        urlQuery.putAll(query)
        pageContext = urlQuery["CAPageContextKey"] as? CAPageContext
        val retryTypeStr = urlQuery["casper_retry_type"] as? String
        // A parsable string such as "2" gives 2, while a missing or non-numeric value falls back
        // to the default type.
        retryType = retryTypeStr?.toIntOrNull() ?: CACasperDialogRetryType.default.value
        val percentageStr = urlQuery["casper_half_retry_percentage"] as? String
        halfRetryPercentage = percentageStr?.toFloatOrNull() ?: 0.5f
        // 最小取 0.1F
        if (halfRetryPercentage < 0.1F) {
            halfRetryPercentage = 0.1F
        }

        // 注册 Dialog 容器级别的 handler
        val actualConfig = config ?: CACasperManagerConfig(timeout = 5000L)
        casperManager = CACasperManager(context, actualConfig)
        casperManager.registerHandler("closeDialog") { _, _ ->
            closeDialog()
        }
        casperManager.registerHandler("setResultData") { argument, _ ->
            pageContext?.resultCallback?.invoke(argument)
        }
        casperManager.registerHandler("hideCloseButton") { _, _ ->
            if (containerView?.indexOfChild(defaultCloseView) != -1) {
                containerView?.removeView(defaultCloseView)
            }
        }
    }

    fun closeDialog() {
        // Cancelling first stops an in-flight fetch from adding views after teardown; any later
        // launch in this scope will not run.
        scope.cancel()
        containerView?.removeAllViews()
        (containerView?.parent as? ViewGroup)?.let { parent ->
            kotlin.runCatching { parent.removeView(containerView) }
        }
        casperManager.dismiss()
    }

    fun showDialog() {
        isLoading = true
        // initContainerView returns early once a container exists, so retries reuse the same view.
        initContainerView()
        val cardId = urlQuery["card_id"] as? String
        // A missing or empty id fails synchronously, without starting a coroutine.
        if (cardId.isNullOrEmpty()) {
            CAMonitor.log("${this} renderDialogContentView request cardId is null or empty")
            showErrorRetryView()
            renderCompletion?.invoke(false, containerView)
            return
        }
        scope.launch {
            val cardModel = casperManager.fetchCard(cardId)
            currentCardModel = cardModel
            // Rendering happens only when the fetch returned a model, using data built by
            // getRenderJSON.
            val cardView = cardModel?.let { casperManager.renderCard(it, getRenderJSON(it.cardMap)) }
            isLoading = false
            // The property is copied to a local so the null check also covers the addView calls.
            val container = containerView
            if (cardView == null || container == null) {
                showErrorRetryView()
                renderCompletion?.invoke(false, container)
                return@launch
            }
            container.addView(cardView)
            // Added after the card so it draws above it.
            container.addView(defaultCloseView)
            CAMonitor.trackEvent("tech_casper_monitor_dialog_v2_render_result", getTrackParams(true))
            renderCompletion?.invoke(true, container)
        }
    }

    private fun initContainerView() {
        if (containerView != null) return
        // A delegate that implements CACasperDialogLayoutDelegate can supply its own layout;
        // otherwise a new ConstraintLayout is created.
        containerView = (delegate as? CACasperDialogLayoutDelegate)?.layout ?: ConstraintLayout(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        containerView!!.apply {
            // This is semi-transparent black for the dimmed backdrop.
            setBackgroundColor(Color.parseColor("#44000000"))
            // 消费点击事件,避免透传到下层
            setOnClickListener { }
            this.layoutParams = layoutParams
        }
    }

    private fun showErrorRetryView() {
        isLoading = false
        CAMonitor.trackEvent("tech_casper_monitor_dialog_v2_render_result", getTrackParams(false))
        CAMonitor.onCAEvent("tech_casper_monitor_dialog_v2_render_fail", getTrackParams(false))
        CAMonitor.log("${this} retry_type:" + retryType)
        // With the default retry type, failures are only tracked and logged, and no retry view
        // appears.
        if (retryType == CACasperDialogRetryType.default.value) return
        if (errorRetryView == null) {
            errorRetryView = CADialogErrorView(context).apply {
                // A size of 0 means the size comes from the constraints; top and bottom anchoring
                // with verticalBias places the view, so 0.5 centers it vertically.
                val layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    verticalBias = halfRetryPercentage
                }
                setBackgroundResource(R.drawable.ca_dialog_retry_half_bg)
                this.layoutParams = layoutParams
                setOnClickListener {
                    // A retry tap reruns the whole showDialog flow on the same container.
                    showLoading()
                    CAMonitor.onCAEvent("tech_casper_monitor_dialog_v2_error_click_ck", hashMapOf<String, Any?>().apply {
                        put("card_id", urlQuery["card_id"] as? String)
                        put("type", "点击页面")
                        currentCardModel?.let { putAll(it.trackParams) }
                    })
                    showDialog()
                    CAMonitor.onCAEvent("tech_casper_monitor_dialog_v2_retry_ck", getTrackParams(true))
                }
                setCloseDialogViewClickListener {
                    closeDialog()
                }
            }
        }
        // The error state is refreshed on every failure, but the view is added to the container
        // only once.
        errorRetryView?.apply {
            this.showErrView()
            if (containerView?.indexOfChild(this) != -1) return
            containerView?.addView(this)
        }
    }

    /**
     * Page track params go in first, so a key also present in the card's data is overwritten, e.g.
     * "a" in both keeps data's value.
     */
    private fun getRenderJSON(cardMap: Map<String, Any?>?): Map<String, Any?> {
        val templateParams = pageContext?.trackParams
        val data = cardMap?.get("data") as? Map<String, Any?>
        return mutableMapOf<String, Any?>().apply {
            templateParams?.let { putAll(it) }
            data?.let { putAll(it) }
        }
    }

    /**
     * type is 1 for a successful render and 0 for a failure.
     */
    private fun getTrackParams(renderSuccess: Boolean): Map<String, Any?>  {
        val params = mutableMapOf<String, Any?>().apply {
            put("card_id", query["card_id"] as? String)
            currentCardModel?.let { putAll(it.trackParams) }
            put("type", if (renderSuccess) 1 else 0)
        }
        return params
    }

}
