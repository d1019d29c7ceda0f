/*
 * Base view holder for home-list message cards. bind checks the item's type code. For types 3, 20,
 * 5 and 6 it casts the data to HHHomeMsg and passes it to the subclass's refresh. Other types are
 * silently skipped, or throw when the app reports debug mode. Subclasses use the helpers to show
 * tag text and to route button or card clicks through HomeMsgClickHandler, recording the message's
 * statistics content under "home".
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HomeMsgClickHandler
import com.peltelin.driver.util.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.util.StatisticsUtil

abstract class AbsHomeMsgViewHolder(itemView: View)
    : HHHomeListAdapter.AbsViewHolder(itemView) {

    abstract fun refresh(msg: HHHomeMsg)

    /**
     * Being final, every subclass gets this type check before its refresh runs.
     */
    final override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {

        if(itemData.type != 3
                && itemData.type != 20
                && itemData.type != 5
                && itemData.type != 6) {
            if(AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, " +
                        "expect type is 3 or 6 or 5")
            }
        } else {
            refresh(itemData.data as HHHomeMsg)
        }
    }

    // A tag equal to the one already shown on the view is cleared.
    protected open fun refreshTagView(tagInfo: HHHomeMsg.TagBean?, tagView: KfTextView): HHHomeMsg.TagBean? {
        // Equality is checked against the object stored in the view's tag. On a fresh view, tag A
        // is shown; a second call with an equal A stores null and hides the view.
        val tag = if(tagInfo == tagView.tag) {
            null
        } else {
            tagInfo
        }
        tagView.tag = tag
        // A tag whose text is empty is still stored, but the view is hidden.
        if (!TextUtil.isEmpty(tag?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = tag?.mText
        } else {
            tagView.visibility = View.GONE
        }

        return tag
    }

    protected open fun performButtonClick(msg: HHHomeMsg) {
        // Button clicks pass 1 as the last argument, and card clicks pass 3.
        HomeMsgClickHandler.handleClick(itemView.context, msg, 1)
        StatisticsUtil.record("home", msg.mStatisticsContent)
    }

    protected open fun performCardClick(msg: HHHomeMsg) {
        HomeMsgClickHandler.handleClick(itemView.context, msg, 3)
        StatisticsUtil.record("home", msg.mStatisticsContent)
    }
}
