/*
 * Static entry point for scheduling alarms: each call forwards to one shared helper, created on
 * first use and kept from then on. The helper is picked once from the device make and model.
 * Devices detected as Xiaomi, the K-TOUCH S2 model or Huawei get CompatAlarmHelper, and all others
 * get the plain AlarmHelper.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

public final class AlarmScheduler {
    private static volatile AlarmHelper helper;

    public static void setAlarm(Context context, long triggerDelay, PendingIntent alarmOperation) {
        getHelper().setAlarm(context, triggerDelay, alarmOperation);
    }

    public static void setAlarmNonWakeup(Context context, long triggerDelay, PendingIntent alarmOperation) {
        getHelper().setAlarmNonWakeup(context, triggerDelay, alarmOperation);
    }

    public static void setRepeatingAlarm(Context context, long triggerDelay, long intervalMillis, PendingIntent alarmOperation) {
        getHelper().setRepeatingAlarm(context, triggerDelay, intervalMillis, alarmOperation);
    }

    public static void setRepeatingAlarmNonWakeup(Context context, long triggerDelay, long intervalMillis, PendingIntent alarmOperation) {
        getHelper().setRepeatingAlarmNonWakeup(context, triggerDelay, intervalMillis, alarmOperation);
    }

    public static void cancelAlarm(Context context, PendingIntent alarmOperation) {
        getHelper().cancelAlarm(context, alarmOperation);
    }

    /**
     * Synchronized so that concurrent first calls build only a single helper.
     */
    private static synchronized AlarmHelper getHelper() {
        if (helper == null) {
            if (isMiui() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel()) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                helper = new CompatAlarmHelper();
            } else {
                helper = new AlarmHelper();
            }
        }
        return helper;
    }

    /**
     * True when the manufacturer equals xiaomi in any letter case, or the model starts with
     * exactly "MI" or "mi", since the prefix test is case-sensitive.
     */
    static boolean isMiui() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        if (DeviceInfo.getModel().startsWith("MI") || DeviceInfo.getModel().startsWith("mi")) {
            return true;
        }
        return false;
    }

    private AlarmScheduler() {
    }
}
