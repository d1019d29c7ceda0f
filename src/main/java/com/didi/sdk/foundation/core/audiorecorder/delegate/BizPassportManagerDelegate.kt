/*
 * Reads login details from the business passport manager, fetched on every call; with no manager,
 * the strings are empty and the business id is 0.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 登录信息：取自业务方的登录管理器
 */
class BizPassportManagerDelegate(private val _acquire: () -> AudioRecordBizManagers.BizPassportManager?) {

    fun getUserId(): String = _acquire()?.getUserId().orEmpty()

    fun getUserPhone(): String = _acquire()?.getUserPhone().orEmpty()

    fun getUserToken(): String = _acquire()?.getUserToken().orEmpty()

    fun getUserBusinessId(): Int = _acquire()?.getUserBusinessId() ?: 0
}
