/*
 * Groups four integer card-kind codes, 0 to 3, under one annotation class.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 * Runtime retention lets the annotation be read by reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        //服务通知类卡片
        const val HOLDER_TYPE_SERVICE_NOTICE = 0

        //文本类卡片
        const val HOLDER_TYPE_TEXT = 1

        //图片类卡片
        const val HOLDER_TYPE_PIC = 2

        //广播类卡片
        const val HOLDER_TYPE_BROADCAST = 3
    }
}
