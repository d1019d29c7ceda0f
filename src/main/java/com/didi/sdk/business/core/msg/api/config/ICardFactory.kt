/*
 * Contract for building card view holders by type code, with a callback through which a card
 * reports unread-count changes.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {
    /**
     * 直接自行创建卡片
     */
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
