/*
 * Configuration handed to the recording service: an app context, plus an on/off switch, tracker
 * settings, the current activity and the business's managers. Each property has a private setter
 * and is changed only through a chained setter that returns the same config. The nested holder
 * groups the optional business interfaces for tracking, logging, login, online state, order state,
 * TTS and upload.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.model.RecordResult

/**
 * 录音服务的配置：上下文、开关、埋点配置、当前页面及业务方管理器
 */
class AudioRecordServiceConfig(val context: Context) {

    /**
     * Defaults until set: disabled, empty tracker config, no activity and no managers.
     */
    var isEnabled: Boolean = false
        private set
    var trackerConfig: Map<String, Any?> = emptyMap()
        private set
    var activity: FragmentActivity? = null
        private set
    var bizManagers: AudioRecordBizManagers? = null
        private set

    /**
     * Like each setter below, returns this config, as in config.setEnabled(true).setActivity(a).
     */
    fun setEnabled(enabled: Boolean) = apply { isEnabled = enabled }

    fun setTrackerConfig(config: Map<String, Any?>) = apply { trackerConfig = config }

    fun setActivity(activity: FragmentActivity?) = apply { this.activity = activity }

    fun setBizManagers(managers: AudioRecordBizManagers?) = apply { bizManagers = managers }

    /**
     * 业务方提供的各管理器
     */
    class AudioRecordBizManagers(
        val bizAudioRecordEventTracker: BizAudioRecordEventTracker? = null,
        val bizAudioRecordLogger: BizAudioRecordLogger? = null,
        val bizPassportManager: BizPassportManager? = null,
        val bizOnlineStateManager: BizOnlineStateManager? = null,
        val bizOrderServingManager: BizOrderServingManager? = null,
        val bizViewService: BizViewService? = null,
        val ttsService: TtsService? = null,
        val bizAudioUploader: BizAudioUploader? = null
    ) {

        /**
         * Short aliases for three of the managers; each may be null, since every constructor
         * argument defaults to null.
         */
        val passportManager get() = bizPassportManager
        val onlineStateManager get() = bizOnlineStateManager
        val orderServingManager get() = bizOrderServingManager

        /**
         * Tracking hooks: updateConfig takes a map of the same type as trackerConfig, and the rest
         * record mic permission, upload outcome, login state and online state.
         */
        interface BizAudioRecordEventTracker {
            fun updateConfig(config: Map<String, Any?>)
            fun trackMicPermission(granted: Boolean)
            fun trackUploadSuccess(result: RecordResult)
            /**
             * The throwable is nullable, while errNo comes with every failure.
             */
            fun trackUploadFailed(result: RecordResult, errNo: Int, throwable: Throwable?)
            fun trackLoginState(isLogin: Boolean)
            fun trackOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean)
        }

        interface BizAudioRecordLogger {
            fun log(msg: String)
        }

        /**
         * Login access: the user id, phone and token may each be null, while the business id is a
         * plain int. Listeners are added and removed in pairs.
         */
        interface BizPassportManager {
            fun getUserId(): String?
            fun getUserPhone(): String?
            fun getUserToken(): String?
            fun getUserBusinessId(): Int
            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)
            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        /**
         * Order access: a current serving flag plus two kinds of listener, one for trip begin and
         * end and one for changes to an order or its state.
         */
        interface BizOrderServingManager {
            fun isOrderServing(): Boolean
            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun registerOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun unregisterOrderOrStateChangedListener(listener: OrderOrStateChangedListener)

            interface TravelServingStateChangedListener {
                fun onTravelBegin()
                fun onTravelEnd()
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            /**
             * Snapshot of an order as passed to OrderOrStateChangedListener; as a data class, its
             * equality compares all seven fields.
             */
            data class BizOrder(
                val orderId: String,
                val businessId: Int,
                val isRecordAllowed: Boolean,
                val targetRecordDuration: Long,
                val isCarpool: Boolean,
                val isOrderFinished: Boolean,
                val isTripFinished: Boolean
            )
        }

        /**
         * Has no members; it only marks a type.
         */
        interface BizViewService

        interface TtsService {
            fun registerTtsListener(listener: TtsListener)
            fun unregisterTtsListener(listener: TtsListener)

            interface TtsListener {
                // ttsData may be null, and len is passed alongside it.
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }

        interface BizAudioUploader {
            /**
             * Upload results come back through the callback: onFailure carries nothing, while
             * onResponse carries errno, errmsg and a retry flag.
             */
            fun upload(uri: String, parameters: Map<String, Any>, callback: UploadCallback)

            interface UploadCallback {
                fun onFailure()
                fun onResponse(response: UploadResponse)
            }

            class UploadResponse(val errno: Int, val errmsg: String?, val retry: Boolean)
        }
    }
}
