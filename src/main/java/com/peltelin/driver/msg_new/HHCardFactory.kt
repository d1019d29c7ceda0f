/*
 * Builds message-box list rows: createCard picks a layout and a matching holder class from the
 * view type, inflates the layout for the parent and hands the shared callback to the holder.
 * Unknown view types yield null, so the caller must cope with a missing holder.
 */
package com.peltelin.driver.msg_new

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.msg_new.holder.ServiceNoticeHolder
import com.peltelin.driver.msg_new.holder.ImageHolder
import com.peltelin.driver.msg_new.holder.SpeakerHolder
import com.peltelin.driver.msg_new.holder.TextHolder

class HHCardFactory : ICardFactory {
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        var holder: Holder? = null
        // Codes 0 to 3 map to text, speaker, image and service-notice rows, and any other code
        // leaves holder null.
        when (viewType) {
            0 -> {
                // Passing parent with attachToRoot false gives the view layout params from the
                // parent without adding it to the parent.
                val textView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                holder = TextHolder(textView, callBack)
            }
            1 -> {
                val speakerView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                holder = SpeakerHolder(speakerView, callBack)
            }
            2 -> {
                val imageView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                holder = ImageHolder(imageView, callBack)
            }
            3 -> {
                val serviceNoticeView = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                holder = ServiceNoticeHolder(serviceNoticeView, callBack)
            }
            else -> {
            }
        }
        return holder
    }
}
