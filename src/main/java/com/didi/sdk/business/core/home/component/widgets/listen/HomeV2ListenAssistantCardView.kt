package com.didi.sdk.business.core.home.component.widgets.listen

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 首页底部的听单助手卡片：顶部提示、听单说明和听单（出车/收车）按钮。断网时顶部提示网络不可用，网络恢复后收起卡片并让首页刷新
 */
class HomeV2ListenAssistantCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val topView: KfTextView
    private val normalCard: View
    private val titleView: KfTextView
    private val contentView: KfTextView
    private val listenBtn: KfTextView
    private var stopListenDialog: AlertDialog? = null
    private val networkStateCallback = NetworkStateCallback(this)
    private val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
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
        listenBtn = findViewById(R.id.listen_card_btn)
        listenBtn.setOnClickListener { onListenClick() }
        refreshListenBtn()
    }

    fun refresh(info: ListenAssistant.AssistantInfo?) {
        normalCard.visibility = if (info == null) View.GONE else View.VISIBLE
        topView.visibility = if (info?.topTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        info?.let {
            titleView.text = it.title
            contentView.text = it.content
            topView.text = it.topTips
        }
        refreshListenBtn()
    }

    /** 未出车时出车听单；已出车时先确认再收车 */
    private fun onListenClick() {
        val onlineService = OnlineStateBusinessService.getInstance()
        if (!onlineService.isOnline()) {
            onlineService.goOnline()
            refreshListenBtn()
            return
        }
        stopListenDialog = AlertDialog.Builder(context)
            .setMessage(R.string.hh_home_listen_stop_confirm)
            .setPositiveButton(R.string.confirm) { _, _ ->
                onlineService.goOffline(OnlineStateBusinessServiceProvider.OfflineParams.createDefault())
                refreshListenBtn()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun refreshListenBtn() {
        listenBtn.setText(if (OnlineStateBusinessService.getInstance().isOnline()) R.string.hh_home_listen_stop else R.string.hh_home_listen_start)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(connectivityCallback)
    }

    override fun onDetachedFromWindow() {
        context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(connectivityCallback)
        super.onDetachedFromWindow()
    }

    companion object {

        /** 收车确认框是否还开着：开着时网络恢复不收起卡片 */
        @JvmStatic
        fun isDialogShowing(view: HomeV2ListenAssistantCardView): Boolean = view.stopListenDialog?.isShowing == true

        /** 断网：顶部提示网络不可用 */
        @JvmStatic
        fun handleUnavailable(view: HomeV2ListenAssistantCardView) {
            view.topView.setText(R.string.hh_home_listen_network_unavailable)
            view.topView.visibility = View.VISIBLE
        }
    }
}
