/*
 * Activity whose only content is a RecyclerView backed by RecommendListAdapter. On create it
 * requests the hot-map recommendation in a main-thread coroutine, turns the answer into typed rows
 * and hands them to the adapter. Actions from recommendation cards come back through onItemAction,
 * which opens their url.
 */
package com.didi.sdk.business.core.hotmap

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.hotmap.adapter.RecommendCardViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RecommendListAdapter
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The hot-map page (热力图): the hot-map recommendation the server answers as the panel list (top card, news
 * broadcast, the nearby-hot title and a card per hot place); a tapped card opens its place's page.
 */
class HotMapActivity : FragmentActivity(), RecommendCardViewHolder.OnItemActionListener {

    /**
     * Carries a row's type, its payload and an extra value. Only the top-card row sets value,
     * which holds the title.
     */
    private class Row(override val itemType: Int, override val data: Any?, override val value: Any? = null) :
        KFPanelInfo.IMultiItemType

    private val adapter = RecommendListAdapter()
    /**
     * Cancelled in onDestroy, so a request that finishes after the page is gone never fills the
     * adapter.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.listener = this
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        scope.launch {
            // An exception or a null hotMapRecommend ends the coroutine and leaves the list empty,
            // with no retry.
            val data = try {
                StateDetectRemoteBiz().requestHotMapRecommend().hotMapRecommend
            } catch (e: Exception) {
                null
            } ?: return@launch
            adapter.setItems(rows(data))
        }
    }

    private fun rows(data: StateDetectHotMapRecommendResponse.RecommendData): List<KFPanelInfo.IMultiItemType> {
        // The top card and the title row are always added. The broadcast row appears only with a
        // topBanner, and one card row follows per item. For example, no banner and two items give
        // TOP_CARD, RECOMMEND_TITLE, RECOMMEND_CARD, RECOMMEND_CARD.
        val rows = arrayListOf<KFPanelInfo.IMultiItemType>(Row(RecommendListAdapter.TYPE_TOP_CARD, data.extInfo, data.title))
        data.topBanner?.let { rows.add(Row(RecommendListAdapter.TYPE_BROADCAST, it)) }
        rows.add(Row(RecommendListAdapter.TYPE_RECOMMEND_TITLE, null))
        data.items?.forEach { rows.add(Row(RecommendListAdapter.TYPE_RECOMMEND_CARD, it)) }
        return rows
    }

    override fun onItemAction(action: MapServiceProvider.ItemAction) {
        // Actions with a null or empty url are ignored.
        if (!action.url.isNullOrEmpty()) UrlRouter.getInstance().open(this, action.url)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
