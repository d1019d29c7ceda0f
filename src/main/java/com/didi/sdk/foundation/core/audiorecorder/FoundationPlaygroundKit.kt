package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.business.api.LocationService

/**
 * What the recorder library asks of the app (context, record config, user, city, order, uploader, logger),
 * read from what the business set up in [AudioRecordBizHolder].
 */
internal object FoundationPlaygroundKit {

    fun isDebug() = AudioRecordBizHolder.isDebuggable()

    fun getContext() = AudioRecordBizHolder.getAppContext()

    fun getRecordConfig() = AudioRecordBizHolder.getRecordConfig()

    fun getToken() = AudioRecordBizHolder.getUserToken()

    fun getAppVersion(): String = getContext().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }

    fun getUserId() = AudioRecordBizHolder.getUserId()

    fun getCityId(): String = LocationService.getInstance().cityId.toString()

    fun getOrderId() = AudioRecordBizHolder.getLatestRecordOrderId()

    fun isOrderServing() = AudioRecordBizHolder.isOrderServing()

    fun getAudioUploader() = AudioRecordBizHolder.getUploadService()

    fun getLogger() = AudioRecordBizHolder.getLogger()
}
