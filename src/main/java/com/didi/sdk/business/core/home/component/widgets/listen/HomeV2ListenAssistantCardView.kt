/*
 * Card with a title, content and an optional top tip, all filled from
 * ListenAssistant.AssistantInfo. While the card is attached to a window it registers for default
 * network changes. The system reports the current default network soon after registration, so each
 * attach also reports the present state. Events are forwarded to networkStateCallback on the
 * view's thread. handleUnavailable writes the network-unavailable text into the top tip.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 首页底部的听单助手卡片：顶部提示和听单说明。断网时顶部提示网络不可用，网络恢复后收起卡片并让首页刷新
 */
class HomeV2ListenAssistantCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val topView: KfTextView
    private val normalCard: View
    private val titleView: KfTextView
    private val contentView: KfTextView
    /**
     * Receives the network events this view forwards from the callback below.
     */
    private val networkStateCallback = NetworkStateCallback(this)
    private val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The connectivity callback runs off the main thread, and post moves the call onto the
            // view's thread so it can touch views.
            post { networkStateCallback.onAvailable() }
        }

        override fun onLost(network: Network) {
            post { networkStateCallback.onUnavailable() }
        }
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_listen_assistant_card, this, true)
        topView = findViewById(R.id.listen_assistant_top_view)
        normalCard = findViewById(R.id.listen_card_normal)
        titleView = findViewById(R.id.listen_card_title)
        contentView = findViewById(R.id.listen_card_content)
    }

    fun refresh(info: ListenAssistant.AssistantInfo?) {
        // A null info hides both the card and the top tip. The texts are written only for a
        // non-null info, so the hidden views keep their old strings.
        normalCard.visibility = if (info == null) View.GONE else View.VISIBLE
        // A later refresh with an empty tip hides a network-unavailable message that
        // handleUnavailable showed. A non-empty tip overwrites that message.
        topView.visibility = if (info?.topTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        info?.let {
            titleView.text = it.title
            contentView.text = it.content
            topView.text = it.topTips
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on every attach is balanced by unregistering on every detach, so the same
        // callback is never registered twice.
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(connectivityCallback)
    }

    override fun onDetachedFromWindow() {
        context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(connectivityCallback)
        super.onDetachedFromWindow()
    }

    companion object {

        /** 卡片上是否开着弹窗：开着时网络恢复不收起卡片（卡片自己不开弹窗） */
        @JvmStatic
        fun isDialogShowing(view: HomeV2ListenAssistantCardView): Boolean = false

        /** 断网：顶部提示网络不可用 */
        @JvmStatic
        fun handleUnavailable(view: HomeV2ListenAssistantCardView) {
            // Shows the tip even while the normal card is hidden by a null info.
            view.topView.setText(R.string.hh_home_listen_network_unavailable)
            view.topView.visibility = View.VISIBLE
        }
    }
}
