/*
 * Schedules and cancels one-shot or repeating alarms for a PendingIntent through the platform
 * AlarmManager, timed as a delay from now on the elapsed-realtime clock. Each scheduling method
 * cancels the operation's earlier alarm before registering the new one. Every method does nothing
 * when the context, the operation or the "alarm" service lookup is null. AlarmScheduler holds one
 * instance, and CompatAlarmHelper overrides the two non-wakeup methods.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServices;

class AlarmHelper {
    AlarmHelper() {
    }

    /**
     * Type 3 is ELAPSED_REALTIME_WAKEUP, which wakes the device; with elapsedRealtime at 100000
     * and triggerDelay 5000, the alarm fires at 105000.
     */
    public void setAlarm(Context context, long triggerDelay, PendingIntent alarmOperation) {
        if (context != null && alarmOperation != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, "alarm");
            if (alarmManager != null) {
                // Cancelling first clears any earlier schedule for this operation, including a
                // repeating one, so only the new time stands.
                alarmManager.cancel(alarmOperation);
                alarmManager.set(3, SystemClock.elapsedRealtime() + triggerDelay, alarmOperation);
            }
        }
    }

    /**
     * Type 2 is ELAPSED_REALTIME, which does not wake a sleeping device and is delivered when it
     * next wakes.
     */
    public void setAlarmNonWakeup(Context context, long triggerDelay, PendingIntent alarmOperation) {
        if (context != null && alarmOperation != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, "alarm");
            if (alarmManager != null) {
                alarmManager.cancel(alarmOperation);
                alarmManager.set(2, SystemClock.elapsedRealtime() + triggerDelay, alarmOperation);
            }
        }
    }

    /**
     * The first run comes triggerDelay after now, then repeats every intervalMillis, waking the
     * device.
     */
    public void setRepeatingAlarm(Context context, long triggerDelay, long intervalMillis, PendingIntent alarmOperation) {
        if (context != null && alarmOperation != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, "alarm");
            if (alarmManager != null) {
                alarmManager.cancel(alarmOperation);
                alarmManager.setRepeating(3, SystemClock.elapsedRealtime() + triggerDelay, intervalMillis, alarmOperation);
            }
        }
    }

    public void setRepeatingAlarmNonWakeup(Context context, long triggerDelay, long intervalMillis, PendingIntent alarmOperation) {
        if (context != null && alarmOperation != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, "alarm");
            if (alarmManager != null) {
                alarmManager.cancel(alarmOperation);
                alarmManager.setRepeating(2, SystemClock.elapsedRealtime() + triggerDelay, intervalMillis, alarmOperation);
            }
        }
    }

    public void cancelAlarm(Context context, PendingIntent alarmOperation) {
        if (context != null && alarmOperation != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, "alarm");
            if (alarmManager != null) {
                alarmManager.cancel(alarmOperation);
            }
        }
    }
}
