/*
 * Builds the page from two sources: HomeRepository's answer, stored in pageInfo by
 * onRequestFinish, and dispatcher messages, kept newest first in pushed. Any change to either
 * rebuilds the whole item list through refreshList. The presenter is made in onViewCreated, before
 * onStart and onResume call it. Everything registered there is released in onDestroyView.
 */
package com.peltelin.driver.home.main.homepage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HomeMsgDispatcher
import com.didi.sdk.business.core.msg.dispatch.HomeMsgDispatcher as NewHomeMsgDispatcher
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.home.component.mainview.widgets.bottom.HomeControlPanelView
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.refresh.HomeRefreshHelper
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter.ControlPanelPresenter
import com.peltelin.driver.home.model.HomePageInfo

/**
 * The native home page: the home list (the cards the home APIs answer, the messages pushed since on top) above the
 * control panel, which [ControlPanelPresenter] drives; the server's popup banners show over it. It reloads on start, on
 * the refresh button and on [HomeRefreshHelper.ACTION_HOME_REFRESH].
 */
class HomePageFragment : Fragment(), HomeRepository.Callback {

    private class Item(override val type: Int, override val data: Any?) : HomeItemViewType.ItemData

    private val adapter = HHHomeListAdapter()
    private lateinit var controlPanel: HomeControlPanelView
    private lateinit var controlPanelPresenter: ControlPanelPresenter
    private var pageInfo: HomePageInfo? = null
    private val pushed = ArrayList<Item>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Messages from the old dispatcher choose their item type from the left picture url, the same
     * way the home cards do.
     */
    private val homeMsgListener = HomeMsgDispatcher.OnHomeMsgListener { msg -> onPushed(msgItem(msg)) }
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = load()
    }
    /**
     * Messages from the new dispatcher all take type 3, whatever their content.
     */
    private val newHomeMsgListener = NewHomeMsgDispatcher.OnHomeMsgListener { msg -> onPushed(Item(3, msg)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_main_fragment_home_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.home_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        controlPanel = view.findViewById(R.id.home_control_panel)
        controlPanelPresenter = ControlPanelPresenter(view.context).apply {
            setView(controlPanel)
            init()
        }
        view.findViewById<View>(R.id.home_location_refresh).setOnClickListener { load() }
        HomeMsgDispatcher.register(homeMsgListener)
        NewHomeMsgDispatcher.register(newHomeMsgListener)
        LocalBroadcastManager.getInstance(view.context).registerReceiver(refreshReceiver, IntentFilter(HomeRefreshHelper.ACTION_HOME_REFRESH))
        PermissionTracker.getInstance().requestPermission(requireActivity(), LocationPermission.get().getOnHomePageShow(), null)
    }

    override fun onResume() {
        super.onResume()
        controlPanelPresenter.onResume()
    }

    override fun onDestroyView() {
        controlPanelPresenter.onDestroyView()
        HomeMsgDispatcher.unregister(homeMsgListener)
        NewHomeMsgDispatcher.unregister(newHomeMsgListener)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    private fun onPushed(item: Item) {
        // Posting keeps pushed and the list on the main thread. Inserting at 0 puts the newest
        // message above older ones.
        main.post {
            pushed.add(0, item)
            refreshList()
        }
    }

    override fun onStart() {
        super.onStart()
        controlPanelPresenter.onStart()
        // Reloading on every start refreshes the page whenever it comes back into view. A load
        // still running is dropped by HomeRepository.
        load()
        HomeBanner.requestBanners()
    }

    private fun load() {
        // Posted sticky, so a refresh button created later still sees the loading state.
        // onRequestFinish posts false, and only the load that survives reaches it.
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        HomeRepository.load(this)
    }

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
        pageInfo = homePageInfo
        // controlPanel still points at the old view after onDestroyView, so the panel is refreshed
        // only while a view exists. The list is rebuilt either way.
        if (view != null) controlPanel.refresh(homePageInfo.assistant)
        refreshList()
    }

    /** Header, pushed messages, notice, home cards, banners, rewards and platform rules; the empty card when there is none. */
    private fun refreshList() {
        // With a header, one pushed message and two cards, the list becomes header, message, card,
        // card. Reward banners count only when the list is not empty.
        val info = pageInfo
        val items = ArrayList<HomeItemViewType.ItemData>()
        info?.headerInfo?.let { items += Item(0, it) }
        items += pushed
        info?.notice?.let { items += Item(6, it) }
        info?.cards?.forEach { items += msgItem(it) }
        info?.reward?.banners?.takeIf { it.isNotEmpty() }?.let {
            items += Item(11, HomePageInfo.BannerInfo().apply { list = it })
        }
        info?.reward?.head?.let { items += Item(7, it) }
        info?.reward?.webCards?.forEach { items += Item(10, it) }
        info?.servInfo?.let { items += Item(12, it) }
        // With no page and no messages yet, the list holds a single item of type -1 with no data,
        // so it is never empty.
        if (items.isEmpty()) {
            items += Item(-1, null)
        }
        adapter.setItems(items)
    }

    /**
     * A null or empty left picture url gives type 5; any other gives 20.
     */
    private fun msgItem(msg: HHHomeMsg): Item = Item(if (msg.mLeftPicUrl.isNullOrEmpty()) 5 else 20, msg)
}
