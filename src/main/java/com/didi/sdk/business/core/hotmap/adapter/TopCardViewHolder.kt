/*
 * Top card holder. The row's value becomes the title, and the row's data, read as a list of
 * ExtInfo, becomes a strip of network icons, each of which gets its own click handler. showBubble
 * pops a GuidePop with the given text under an anchor.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/** The top card of the hot-map panel: its title and the extra info icons, each showing its bubble when tapped. */
class TopCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)
    private val llExtInfo = itemView.findViewById<LinearLayout>(R.id.ll_ext_info)

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A value that is not a String clears the title.
        tvTitle.text = item.value as? String
        // Data that is null or not a List leaves the strip empty. HotMapActivity passes extInfo
        // here, which may be null.
        addExtInfo(llExtInfo, item.data as? List<XHotMapInfoResponse.XHotMapInfo.ExtInfo>)
    }

    private fun addExtInfo(layout: LinearLayout, infos: List<XHotMapInfoResponse.XHotMapInfo.ExtInfo>?) {
        // Clears earlier icons first, so rebinding a recycled row doesn't stack them.
        layout.removeAllViews()
        infos?.forEach { info ->
            val icon = NetImageView(layout.context)
            icon.loadImage(info.icon)
            icon.setOnClickListener(TopCardAddExtInfoClick1(info, icon, this, layout))
            layout.addView(icon)
        }
    }

    fun showBubble(text: String?, anchor: View) {
        // A null or empty text shows no bubble.
        if (text.isNullOrEmpty()) return
        val content = KfTextView(anchor.context).apply { this.text = text }
        GuidePop.Builder().setContentView(content).build(anchor.context).show(anchor, 0, 0)
    }
}
