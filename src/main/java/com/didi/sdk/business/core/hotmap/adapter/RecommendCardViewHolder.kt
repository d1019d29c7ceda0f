/*
 * Recommendation row holder. bind fills the two titles from a RecommendListResponse.Item, sets a
 * click handler on the whole card and, only when the item has a guide, shows the guide icon with
 * its own handler. showGuide pops a new GuidePop with the given text under an anchor.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.ImageView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView

/** A nearby-hot recommendation card: a tap hands its place to [listener]; the guide icon shows its guide bubble. */
class RecommendCardViewHolder(itemView: View, val listener: OnItemActionListener?) : BaseViewHolder(itemView) {

    interface OnItemActionListener {
        fun onItemAction(action: MapServiceProvider.ItemAction)
    }

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)
    private val tvSubTitle = itemView.findViewById<KfTextView>(R.id.tv_sub_title)
    val ivRfGuideIcon: ImageView = itemView.findViewById(R.id.iv_rf_guide_icon)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // Rows whose data is not an Item return early, so a recycled view keeps what it showed
        // before.
        val card = item.data as? RecommendListResponse.Item ?: return
        tvTitle.text = card.title
        tvSubTitle.text = card.subTitle
        // A new handler is created on every bind and replaces the one from the row's earlier item.
        itemView.setOnClickListener(RecommendCardBindClick1(card, this, card))
        val guide = card.guide
        ivRfGuideIcon.visibility = if (guide == null) View.GONE else View.VISIBLE
        // With no guide the icon is hidden, and its listener is set to null so a recycled view
        // drops the handler of an earlier item.
        ivRfGuideIcon.setOnClickListener(guide?.let { RecommendCardBindClick2(it, this) })
    }

    fun showGuide(text: String?, anchor: View) {
        // A null or empty text shows no bubble.
        if (text.isNullOrEmpty()) return
        val content = KfTextView(anchor.context).apply { this.text = text }
        GuidePop.Builder().setContentView(content).build(anchor.context).show(anchor, 0, 0)
    }
}
