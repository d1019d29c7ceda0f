package com.didi.sdk.business.core.msg.api

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/** Lets the app decide whether a message is read out (TTS). */
@ServiceProviderInterface
interface MsgTTSInterceptorServiceProvider {

    fun getITTSInterceptor(): IMsgCenterTTSInterceptor

    abstract class IMsgCenterTTSInterceptor {
        /** True when the message must not be read out now. */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
