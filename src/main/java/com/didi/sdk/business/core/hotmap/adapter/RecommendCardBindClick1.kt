/*
 * Click handler for a recommend card. It forwards the item's id, url and title to the holder's
 * listener as an ItemAction, then reports the click using reportItem, which is passed in
 * separately from item. When the holder has no listener, only the tracking call runs.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.HotMapTrack

internal class RecommendCardBindClick1(
    val item: RecommendListResponse.Item,
    val holder: RecommendCardViewHolder,
    val reportItem: RecommendListResponse.Item
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onItemAction(
            MapServiceProvider.ItemAction(
                item.id,
                item.url,
                item.title
            )
        )
        HotMapTrack.trackRecommendClick(reportItem)
    }
}
