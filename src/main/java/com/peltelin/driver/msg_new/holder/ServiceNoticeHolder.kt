/*
 * Extends the text card binding with a bottom button.
 */
package com.peltelin.driver.msg_new.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/** Message box card (layout hh_main_msgbox_list_item_service_notice): a text card whose button opens the notice's link. */
class ServiceNoticeHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : TextHolder(itemView, callBack) {

    override fun bind(msg: HomeMsg) {
        super.bind(msg)
        itemView.findViewById<TextView>(R.id.msgbox_button).apply {
            text = msg.mBottom?.mText
            // The label and the link both come from the optional bottom block; without it, or
            // without its URL, the button shows no text and a click does nothing.
            setOnClickListener { msg.mBottom?.mUrl?.let { UrlRouter.getInstance().open(context, it) } }
        }
    }
}
