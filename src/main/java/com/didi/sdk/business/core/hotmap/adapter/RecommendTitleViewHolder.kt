/*
 * Binds the title row of the hot map recommendation list, showing the item's value if it is a
 * String, otherwise a fixed string resource.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.HotMapTrack
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.KfTextView

class RecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // Runs on every bind, so a recycled row that comes back into view reports exposure again.
        HotMapTrack.trackExposure()

        tvTitle.text = (item.value as? String) ?: (ResourceUtils.getString(R.string.hh_hotmapv2_nearby_hot_recommend))
    }
}
