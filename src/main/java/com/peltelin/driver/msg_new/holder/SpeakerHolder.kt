package com.peltelin.driver.msg_new.holder

import android.view.View
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/** Message box card (layout hh_main_msgbox_list_item_speaker): a text card whose speaker reads the message out again. */
class SpeakerHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : TextHolder(itemView, callBack) {

    override fun bind(msg: HomeMsg) {
        super.bind(msg)
        itemView.findViewById<View>(R.id.msgbox_speaker).setOnClickListener { TTService.getInstance().speak(msg.mTts) }
    }
}
