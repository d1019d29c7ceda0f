/*
 * Click handler that asks the recommend card holder to show the guide's guideText, passing along
 * the holder's ivRfGuideIcon view.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.mode.RecommendGuideInfo

internal class RecommendCardBindClick2(
    val guide: RecommendGuideInfo,
    val holder: RecommendCardViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.showGuide(guide.guideText, holder.ivRfGuideIcon)
    }
}
