/*
 * Turns a second count into a localized minutes-and-seconds string, using a format resource read
 * through the shared context provider.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    /**
     * Formats a duration in seconds as a localized "minutes and seconds" string.
     */
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond:Long):String{
        var timeUnitSecond = timeUnitSecond
        // Negative input is clamped to zero.
        if (timeUnitSecond < 0) {
            timeUnitSecond = 0
        }
        val second = timeUnitSecond
        val minute = TimeUnit.SECONDS.toMinutes(timeUnitSecond)
        val resources = ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second)
        // Example: 125 seconds gives 2 minutes and 125 - 120 = 5 seconds.
        return String.format(resources, minute, second - TimeUnit.MINUTES.toSeconds(minute))
    }
}
