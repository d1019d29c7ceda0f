package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.peltelin.driver.R

/** A normal message card: the weak card's layout (title, text, button). */
open class HomeNormalMsgViewHolder(itemView: View) : HomeWeakMsgViewHolder(itemView) {

    companion object {
        val LAYOUT_ID: Int = R.layout.hh_main_layout_home_weak_msg_cardview
    }
}
