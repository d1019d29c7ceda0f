/*
 * Fetches the index menu on request and publishes its data through a read-only LiveData. Only
 * responses with errno 0 are posted, and postValue lets the network callback run on any thread.
 */
package com.didi.sdk.business.core.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.home.api.HomeRequest
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 首页数据：首页主菜单（dIndex/index）
 */
class HHHomeViewModel : ViewModel() {

    private val menuData = MutableLiveData<NIndexMenuResponse.Data?>()
    val menuLiveData: LiveData<NIndexMenuResponse.Data?> = menuData

    fun fetchMenu() {
        HomeRequest.doGetIndexMenu(object : NetRequestCallback<NIndexMenuResponse> {
            override fun onReceiveResponse(id: String?, value: NIndexMenuResponse?) {
                // A successful response with null data still posts null, which clears what
                // observers saw before.
                if (value != null && value.errno == 0) {
                    menuData.postValue(value.data)
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }
}
