/*
 * Binds a hot map recommendation card that shows an image, a title and a nested list of
 * recommended items through a second MultiTypeAdapter. Each bind logs a show event, rebuilds the
 * nested list from the item's data and refreshes it. A tap on the card opens the hot map, and taps
 * on nested items go to the constructor callback.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectTrack
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    /**
     * A single adapter and item list serve every card this binder binds, and each bind sets the
     * adapter on its holder's list.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectHotMapRecommendResponse.RecommendData
    ) {
        val data = item.items
        // A null or empty item list returns early, so no show event is logged and the holder's
        // views stay as they were.
        if (data.isNullOrEmpty()) return
        StateDetectTrack.trackHotMapRecommendShow()
        // Registration runs on every bind, and taps on nested items pass their nav info and type
        // unchanged to the constructor callback.
        multiTypeAdapter.register(
            StateDetectHotMapRecommendResponse.RecommendData.Item::class.java,
            HotMapItemViewBinder(mContext) { mapInfo, type ->
                callback(mapInfo, type)
            }
        )
        holder.binding.image.load(item.imageUrl)
        holder.binding.txHeadMore.text = item.title
        //头部更多查看全部
        holder.binding.card.setOnClickListener {
            StateDetectTrack.trackHotMapRecommendClick()
            HotMapApi.getInstance().openHotMap(mContext)
        }
        holder.binding.recyclerView.layoutManager = KfLinearLayoutManager(mContext)
        holder.binding.recyclerView.isFocusableInTouchMode = false
        holder.binding.recyclerView.adapter = multiTypeAdapter
        items.clear()
        // Only the last item hides its divider. With three items, indexes 0 and 1 get true and
        // index 2 gets false.
        data.forEachIndexed { index, it ->
            it.showDivider = index != data.lastIndex
        }
        items.addAll(data)
        // The adapter reads the shared list, so the full refresh below redraws it with this card's
        // items.
        multiTypeAdapter.items = items
        multiTypeAdapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val itemView = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    class ViewHolder(
        val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
