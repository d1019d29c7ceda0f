/*
 * Base binding for message box cards: bind sets the title and text every time a row is bound, and
 * subclasses such as ServiceNoticeHolder call it before binding their own views.
 */
package com.peltelin.driver.msg_new.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/** Message box card (layout hh_main_msgbox_list_item_text): the message's title and text. */
open class TextHolder(itemView: View, private val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView) {

    override fun bind(msg: HomeMsg) {
        itemView.findViewById<TextView>(R.id.msgbox_title).text = msg.mTitle
        itemView.findViewById<TextView>(R.id.msgbox_content).text = msg.mText
    }
}
