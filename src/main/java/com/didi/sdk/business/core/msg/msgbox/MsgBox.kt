package com.didi.sdk.business.core.msg.msgbox

import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didichuxing.foundation.spi.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList

/** The messages received since the start, newest first, as the message box pages list them. */
object MsgBox {

    @JvmStatic
    val messages = CopyOnWriteArrayList<HomeMsg>()

    /** Keeps [msg] and reads its TTS text out, unless the app's interceptor says not now. */
    @JvmStatic
    fun add(msg: HomeMsg) {
        messages.add(0, msg)
        val tts = msg.mTts
        if (!tts.isNullOrEmpty() && ServiceLoader.load(MsgTTSInterceptorServiceProvider::class.java).get()
                ?.getITTSInterceptor()?.isIntercepted(false) != true) {
            TTService.getInstance().speak(tts)
        }
    }

    /** The card of a message: image (2) with a picture, speaker (1) with a TTS text, service notice (3) with a button, else text (0). */
    @JvmStatic
    fun cardType(msg: HomeMsg): Int = when {
        !msg.mLeftPicUrl.isNullOrEmpty() -> 2
        !msg.mTts.isNullOrEmpty() -> 1
        msg.mBottom != null -> 3
        else -> 0
    }
}
