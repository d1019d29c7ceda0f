/*
 * Both non-wakeup methods go to the inherited wakeup ones with the same delay, interval and
 * operation, so on the devices AlarmScheduler assigns it, alarm type 3 is used throughout.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

// Schedules non-wakeup requests as wakeup alarms on devices that need it
final class CompatAlarmHelper extends AlarmHelper {
    CompatAlarmHelper() {
    }

    @Override
    public void setAlarmNonWakeup(Context context, long triggerAtMillis, PendingIntent operation) {
        super.setAlarm(context, triggerAtMillis, operation);
    }

    @Override
    public void setRepeatingAlarmNonWakeup(Context context, long triggerAtMillis, long intervalMillis, PendingIntent operation) {
        super.setRepeatingAlarm(context, triggerAtMillis, intervalMillis, operation);
    }
}
