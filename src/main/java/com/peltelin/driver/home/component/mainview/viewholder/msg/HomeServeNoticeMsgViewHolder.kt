/*
 * Serve-notice card that reuses the normal message card's layout and binding; its click override
 * only calls the parent, so it acts as HomeNormalMsgViewHolder under its own type.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.msg.HHHomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder =
                HomeServeNoticeMsgViewHolder(layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, root, false))

    }
}
