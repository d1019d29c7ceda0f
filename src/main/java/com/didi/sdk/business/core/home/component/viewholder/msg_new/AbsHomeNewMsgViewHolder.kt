/*
 * Binds announcement-style home message cards: the adapter calls the final bind, which accepts
 * item types 3, 20, 5 and 6 and hands the HomeMsg to a subclass's refresh. Subclasses draw the
 * card and use the shared helpers to show or hide a tag label and, on clicks, to jump through
 * HomeMsgJumpHelper and then log a home click event.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.view.View
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.jump.HomeMsgJumpHelper
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.business.api.AppInfoService

/**
 * 处理公告类新消息卡片的ViewHolder，由功能方按照业务去进行不同类型的实现
 */
abstract class AbsHomeNewMsgViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    // 跳转到业务对应的底部tab
    private val TYPE_JUMP_BOTTOM = 1

    // 跳转到模板页指定按钮跳
    private val TYPE_JUMP_BUTTON = 2

    // 跳转到卡片的CTA地址
    private val TYPE_JUMP_CARD = 3

    /**
     * Subclasses cannot override this. For the accepted types the data must be a HomeMsg or the
     * cast throws. Any other type throws in debug builds and is ignored in release, so the view
     * keeps its earlier content.
     */
    final override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type == 3 || itemData.type == 20 || itemData.type == 5 || itemData.type == 6) {
            refresh(itemData.data as HomeMsg)
        } else {
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
            }
        }
    }

    abstract fun refresh(msgHH: HomeMsg)

    /**
     * 刷新公告tag
     */
    protected open fun refreshTagView(tagInfo: HomeMsg.TagBean?, tagView: KfTextView): HomeMsg.TagBean? {
        var tagInfo = tagInfo
        // 与当前已显示的tag相同时清空
        if (tagInfo == tagView.tag) {
            tagInfo = null
        }
        tagView.tag = tagInfo
        if (!StringUtil.isEmpty(tagInfo?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = tagInfo?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return tagInfo
    }

    /**
     * 消息条目点击后根据配置跳转对应的位置
     */
    protected open fun performButtonClick(msgHH: HomeMsg) {
        HomeMsgJumpHelper.jump(itemView.context, msgHH, TYPE_JUMP_BOTTOM)
        //首页消息卡片埋点
        HomeTrackUtil.trackMsgClick(
            "home",
            msgHH.mStatisticsContent
        )
    }

    /**
     * 消息卡点击后根据配置跳转对应的位置
     */
    protected open fun performCardClick(msgHH: HomeMsg) {
        HomeMsgJumpHelper.jump(itemView.context, msgHH, TYPE_JUMP_CARD)
        //首页消息卡片埋点
        HomeTrackUtil.trackMsgClick(
            "home",
            msgHH.mStatisticsContent
        )
    }
}
