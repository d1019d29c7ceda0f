package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * App and device facts for request parameters. {@link #init(Context)} must run first.
 */
public class SystemUtil {

    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getPackageName() {
        return sContext == null ? "" : sContext.getPackageName();
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        if (sContext == null) {
            return 0;
        }
        try {
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The distribution channel written in the manifest meta-data "channel". */
    public static String getChannelId() {
        if (sContext == null) {
            return "";
        }
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("channel");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Apps may not read the IMEI since Android 10, so it is never available. */
    public static String getIMEI() {
        return "";
    }

    public static String getMacSerialno() {
        return readLine("/sys/class/net/wlan0/address", null);
    }

    public static String getCPUSerialno() {
        return readLine("/proc/cpuinfo", "Serial");
    }

    /** First line of a system file, or the value of the first "key : value" line with that key. */
    private static String readLine(String path, String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (key == null) {
                    return line.trim();
                }
                if (line.startsWith(key) && line.indexOf(':') > 0) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            // not readable for apps on this device
        }
        return "";
    }
}
