/*
 * Counts coordinate upload failures and sends one tracking event for each batch of failures; the
 * batch size comes from a remote toggle. The companion object registers itself as that toggle's
 * listener when it is first initialized, so the limit is set at startup and refreshed on every
 * toggle change. Callers report each failure through trackLocReportErr, and resetLocReportErrCount
 * clears the running count.
 */
package com.didi.sdk.business.core.locationreport.hundredfiftysevenvhfhu

import com.didi.sdk.business.api.DiagnosticLog
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.ToggleManager
import com.didichuxing.apollo.sdk.IToggle
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

/**
 * Description 坐标上报监控
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener{

        private const val TAG = "HhLocationReportTrackUtil -> "

        /**
         * Failures counted since the last event or reset.
         */
        private var locUploadErrCount = 0
        /**
         * Failures needed per event; zero or less disables tracking entirely.
         */
        private var locUploadErrCountLimit = 0

        @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        /**
         * Error kinds passed as errType and forwarded unchanged in the event.
         */
        const val ERR_TYPE_LOC_EMPTY = 1
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        init {
            val toggle = ToggleManager.getInstance().getToggle(
                "kfdriver_mixing_err_report",
                false,
                this
            )
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // A missing experiment falls back to 0, which disables tracking.
                locUploadErrCountLimit = toggle.experiment()?.getValue(
                    "loc_report_err_count_down",
                    0
                ) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }

            if (locUploadErrCountLimit > 0) {
                DiagnosticLog.getInstance().info(TAG + "坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                DiagnosticLog.getInstance().info(TAG + "坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While disabled, failures are not counted, so the counter keeps its earlier value.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                DiagnosticLog.getInstance().info(TAG + "坐标流上报异常（已连续失败${locUploadErrCount}次）")
                EventTracker.getInstance().trackEvent("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
