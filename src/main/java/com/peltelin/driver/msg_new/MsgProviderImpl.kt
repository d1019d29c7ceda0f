/*
 * Registers, through the service-provider annotation, a provider that returns a new TTSInterceptor
 * on each call so the message center can ask whether speech is intercepted.
 */
package com.peltelin.driver.msg_new

import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(value = [MsgTTSInterceptorServiceProvider::class])
class MsgProviderImpl : MsgTTSInterceptorServiceProvider {

    override fun getITTSInterceptor(): MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor {
        //这里检查是否拦截的逻辑
        return TTSInterceptor()
    }
}
