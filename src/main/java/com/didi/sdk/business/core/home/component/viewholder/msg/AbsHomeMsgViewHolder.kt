/*
 * Base for home message rows: bind checks that the row type is 3, 20, 5 or 6 and passes the
 * HHHomeMsg to the subclass refresh. Subclasses use refreshTagView to show or hide a tag label and
 * the perform methods to handle taps. Each click method opens the message target through
 * HomeMsgHelper with a jump code and then sends a "home" statistic.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HomeMsgHelper
import com.didi.sdk.business.core.home.util.HomeStatistics
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

abstract class AbsHomeMsgViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Jump codes passed to HomeMsgHelper.jump to say which part of the row was tapped.
     */
    private val TYPE_JUMP_BOTTOM = 1
    private val TYPE_JUMP_BUTTON = 2
    private val TYPE_JUMP_CARD = 3


    final override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type == 3
                || itemData.type == 20
                || itemData.type == 5
                || itemData.type == 6) {
            refresh(itemData.data as HHHomeMsg)
        } else {
            val msg = "The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5"
            // In release builds a mismatched type is neither reported nor bound, so the row keeps
            // whatever it showed before.
            if (AppInfoService.getInstance().isDebugMode()) {
                throw IllegalStateException(msg)
            }
        }
    }

    abstract fun refresh(msgHH: HHHomeMsg)

    /**
     * Returns the tag actually stored. For example, binding tag T twice in a row stores and shows
     * T the first time, then stores null and hides the view the second time.
     */
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView) : HHHomeMsg.TagBean? {
        var tagInfo = tagInfo;
        // A tag equal to the one already stored on the view is cleared
        tagInfo = if (tagInfo != tagView.getTag()) tagInfo else null
        tagView.setTag(tagInfo)
        if (!StringUtils.isEmpty(tagInfo?.mText)) {
            tagView.setVisibility(View.VISIBLE)
            tagView.setText(tagInfo?.mText)
        } else {
            tagView.setVisibility(View.GONE)
        }
        return tagInfo
    }

    protected open fun performButtonClick(msgHH: HHHomeMsg) {
        // The button tap sends code 1, and then the message's statistics content.
        HomeMsgHelper.jump(itemView.getContext(), msgHH, TYPE_JUMP_BOTTOM)
        HomeStatistics.sendStatistic("home", msgHH.mStatisticsContent)

    }

    protected open fun performCardClick(msgHH: HHHomeMsg) {
        HomeMsgHelper.jump(itemView.getContext(), msgHH, TYPE_JUMP_CARD)
        HomeStatistics.sendStatistic("home", msgHH.mStatisticsContent)
    }
}
