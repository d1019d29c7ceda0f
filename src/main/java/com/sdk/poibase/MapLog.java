/*
 * Static logging facade: each d/i/w/e/v call writes through LogWriter, and when the caller passes
 * needStdDebugLog it also formats the entry and posts it to the main thread for the Listener. The
 * static block configures LogWriter from LogConfig.LOG_ENABLED and an Apollo toggle when the class
 * loads, before any call can log. The Listener path is gated by LOG_ENABLED and by a non-null
 * listener; the LogWriter call happens either way.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志写入 LogWriter，需要时同时在主线程回调给 listener
 */
public class MapLog {

    /**
     * Bound to the main looper, so Listener.onLog runs on the UI thread whatever thread logged.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("#HH:mm:ss.sss ", Locale.getDefault());
    private static Listener listener;
    static {
        LogWriter.setDebugEnabled(LogConfig.LOG_ENABLED);
        // The toggle is read once, at class load; nothing in this class reads it again.
        LogWriter.setApolloEnabled(Apollo.getToggle("poibase_log_enable_switch").allow());
    }
    public static void setLogFile(File file) {
        LogWriter.setLogFile(file);
    }

    public static void d(String tag, String msg) {
        d(tag, msg, false);
    }

    public static void d(String tag, String msg, boolean needStdDebugLog) {
        LogWriter.d(tag, msg);
        if (needStdDebugLog) {
            print(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        i(tag, msg, false);
    }

    public static void i(String tag, String msg, boolean needStdDebugLog) {
        LogWriter.i(tag, msg);
        if (needStdDebugLog) {
            print(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        // Unlike the other two-argument overloads, this one appends "maplog: " to the tag, so a
        // tag "Net" reaches LogWriter as "Netmaplog: ".
        w(tag + "maplog: ", msg, false);
    }

    public static void w(String tag, String msg, boolean needStdDebugLog) {
        LogWriter.w(tag, msg);
        if (needStdDebugLog) {
            print(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, false);
    }

    public static void e(String tag, String msg, boolean needStdDebugLog) {
        LogWriter.e(tag, msg);
        if (needStdDebugLog) {
            print(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        v(tag, msg, false);
    }

    public static void v(String tag, String msg, boolean needStdDebugLog) {
        LogWriter.v(tag, msg);
        if (needStdDebugLog) {
            print(tag, msg);
        }
    }

    public static void d(String tag, String s, Throwable throwable) {
        d(tag, s, throwable, false);
    }

    public static void d(String tag, String s, Throwable throwable, boolean needStdDebugLog) {
        LogWriter.d(tag, throwable, s);
        if (needStdDebugLog) {
            // Uses write rather than print so the stack trace also reaches the listener.
            write(tag, s, throwable);
        }
    }

    public static void print(String tag, String msg) {
        write(tag, msg, null);
    }

    public static void write(String tag, String msg, Throwable e) {
        // Without logging enabled and a listener set, the entry stops at LogWriter.
        if (!LogConfig.LOG_ENABLED || listener == null) {
            return;
        }

        // Time and text are built on the calling thread, so the timestamp marks the log call, not
        // the later run on the main thread.
        final String time = dateFormat.format(new Date());
        final String message = "[" + tag + "] " + msg + "\n";
        final String throwable = e != null ? "Throwable=" + Log.getStackTraceString(e) + "\n" : "";

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the runnable reads the field when it runs, possibly after
                // it changed.
                if (listener != null) {
                    listener.onLog(time + message + throwable);
                }
            }
        });
    }

    public interface Listener {
        void onLog(CharSequence log);
    }
}
