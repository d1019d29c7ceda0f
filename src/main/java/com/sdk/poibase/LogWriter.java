/*
 * Static logger whose level methods all funnel into write. write prints to logcat when debug is
 * enabled, and appends a timestamped line to logFile when the remote switch is on and a file is
 * set. Both switches start false, so nothing is output until a setter is called.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * poibase 日志：调试时输出到 logcat，远程开关打开且设置了文件时追加写入日志文件
 */
public class LogWriter {
    private static boolean debugEnabled;
    private static boolean apolloEnabled;
    private static File logFile;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setApolloEnabled(boolean enabled) {
        apolloEnabled = enabled;
    }

    public static void setLogFile(File file) {
        logFile = file;
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, Throwable throwable, String msg) {
        write(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    /**
     * Synchronized so concurrent callers do not interleave appended lines. A file write failure is
     * swallowed and does not affect the logcat output. Each line has the form "<millis> <tag>
     * <msg>".
     */
    private static synchronized void write(int priority, String tag, String msg) {
        if (debugEnabled) {
            Log.println(priority, tag, msg);
        }
        if (apolloEnabled && logFile != null) {
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(System.currentTimeMillis() + " " + tag + " " + msg + '\n');
            } catch (IOException ignored) {
            }
        }
    }
}
