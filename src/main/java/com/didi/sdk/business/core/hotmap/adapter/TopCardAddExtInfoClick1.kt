/*
 * Click handler for one ext-info entry of a top card. Each click asks the TopCardViewHolder to
 * show that entry's bubbleText, passing along the icon view this handler was built with.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.tools.widgets.NetImageView

internal class TopCardAddExtInfoClick1(
    private val info: XHotMapInfoResponse.XHotMapInfo.ExtInfo,
    private val icon: NetImageView,
    private val holder: TopCardViewHolder,
    val layout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.showBubble(info.bubbleText, icon)
    }
}
