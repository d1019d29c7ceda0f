package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/**
 * 业务方对容器的配置：拦截、UA、公共参数、白名单等，默认不做任何定制
 */
open class BusinessAgent(protected val context: Context?) {

    open fun shouldIntercept(context: Context?, url: String): Boolean = false

    open fun refreshAppLocale(context: Context) {
    }

    open fun getBusinessUA(): String = ""

    open fun getCommonHeaders(): MutableMap<String, String> = mutableMapOf()

    open fun addCommonQuery(url: String): String = url

    open fun getWhiteHost(): List<String> = emptyList()

    open fun isWhiteUrl(): Boolean = false

    open fun getThirdPageReminderData(context: Context): ThirdPageReminderData = ThirdPageReminderData()

    open fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? = null

    open fun shouldInterceptThirdUrl(context: Context?, url: String?): Boolean = false

    open fun getUserPhone(): String = ""
}
