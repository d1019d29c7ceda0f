/*
 * A message card that takes its binding and click handling from HomeNormalMsgViewHolder, since
 * performCardClick only calls the parent; build inflates LAYOUT_ID into a new instance of this
 * type.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.msg.HHHomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // Inflates with attachToRoot false so the list adds the view itself.
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }

    override fun performCardClick(msgHH: HHHomeMsg) {
        super.performCardClick(msgHH)
    }


}
