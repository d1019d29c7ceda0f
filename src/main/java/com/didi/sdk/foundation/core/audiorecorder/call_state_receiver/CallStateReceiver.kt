/*
 * Reports whether the phone is in a call by asking the telephony service for the live call state.
 * It falls back to the cached static value when there is no context, no service, or the read
 * throws.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager

import com.didi.sdk.foundation.core.audiorecorder.LogUtil
import com.peltelin.driver.util.SystemServices

//通话状态类
class CallStateReceiver {

    companion object {

        //电话当前状态值
        private var sCurrCallState = TelephonyManager.CALL_STATE_IDLE

        //电话是否在通话中
        fun isCalling(context: Context?): Boolean {

            // Both the context and its application context must be non-null for the service lookup
            // to happen.
            val application = context?.applicationContext

            //电话服务管理类
            val telephonyManager = if (context == null || application == null) null else {
                SystemServices.getSystemService(application, Context.TELEPHONY_SERVICE)
            } as? TelephonyManager

            //电话状态值默认赋值为当前静态值sCurrCallState
            var result: Int = sCurrCallState

            telephonyManager?.let {
                try {
                    // If this throws, result keeps the cached value.
                    result = telephonyManager.callState
                    LogUtil.getLogger().info("CallStateReceiver -> 通话状态：$result")
                } catch (e: Exception) {
                }
            }

            // Both off-hook and ringing count as calling.
            return result == TelephonyManager.CALL_STATE_OFFHOOK ||
                    result == TelephonyManager.CALL_STATE_RINGING
        }
    }
}
