/*
 * Sends three login-related requests (ID card status check, ticket login and sub-company ticket
 * change), each built and sent inside BackgroundTasks.runAsync instead of on the calling thread.
 * Every method returns at once, and results reach the caller only through the NetRequestCallback
 * it passes in. The methods share no state, so they can be called in any order.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.BackgroundTasks

class LoginRelativeBiz {
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse?>?) {
        BackgroundTasks.runAsync { //request
            val request = NetRequest.Builder()
                    .path("dCheckIdCardStatus/index")
                    .useGet(false)
                    .param("token", token)
                    .build()
            NetManager.getInstance().sendRequest(request, callback)
        }
    }

    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse?>?) {
        BackgroundTasks.runAsync { //请求
            val request: NetRequest? = NetRequest.Builder()
                    .path("dLogin/index")
                    .useGet(false)
                    .param("token", ticket ?: "")
                    .param("id_card_no", idCardNo ?: "")
                    .build()
            NetManager.getInstance().sendRequest(request, callback)
        }
    }

    fun dChangeTicket(companyId: String?,
                      callback: NetRequestCallback<ChildCompanyResponse?>?) {
        BackgroundTasks.runAsync { //request
            val request = NetRequest.Builder()
                    .baseUrl(RequestEnvService.getInstance().getBaseUrl())
                    .path("dChangeTicket")
                    .param("sub_company_id", companyId ?: "")
                    .build()
            NetManager.getInstance().sendRequest(request, callback)
        }
    }

    companion object {
        const val ERRNO_JUMP_WEB = 2172
    }
}
