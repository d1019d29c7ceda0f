/*
 * Logging facade that writes tagged messages to a Logger obtained from LoggerFactory and, when
 * enabled, to logcat. A static initializer reads the minimum logger level once from a remote
 * toggle, defaulting to INFO. Each public method passes its level to print. print applies that
 * threshold to the Logger only, while logcat output depends solely on setLogcatEnabled.
 */
package com.didi.map.sdk.sharetrack.log;

import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class ShareTrackLog {

    /**
     * These priority values equal the DEBUG, INFO, WARN and ERROR constants of android.util.Log.
     * print compares them numerically against level.
     */
    private static final int DEBUG = 3;
    private static final int INFO = 4;
    private static final int WARN = 5;
    private static final int ERROR = 6;
    private static int level;
    private static final String LOG_LEVEL_KEY = "KfShareTrackLog_bamai_log_level";

    /**
     * volatile, so a setLogcatEnabled call on one thread is seen by print on other threads.
     */
    private static volatile boolean logcatEnabled;
    private static Logger logger;

    static {
        logger = LoggerFactory.getLogger("logback", "maprouter2");
        IToggle allStopEnabled = Apollo.getToggle(LOG_LEVEL_KEY);
        // If the toggle is on, the "level" parameter of its experiment becomes the threshold, with
        // INFO as the fallback; otherwise INFO is used. Example: a level of 5 drops d and i from
        // the Logger while w and e still go through.
        if (allStopEnabled.allow()) {
            level = (Integer) allStopEnabled.getExperiment()
                    .getParam("level", (Object) Integer.valueOf(INFO));
        } else {
            level = INFO;
        }
    }

    public static void d(String tag, String msg) {
        print(DEBUG ,tag ,msg);
    }

    public static void i(String tag, String msg) {
        print(INFO ,tag ,msg);
    }

    public static void e(String tag, String msg) {
        print(ERROR ,tag ,msg);
    }

    public static void w(String tag, String msg) {
        print(WARN ,tag ,msg);
    }

    /**
     * Builds one string from the throwable's message followed by its printed stack trace, then
     * logs it at ERROR level.
     */
    public static void e(String tag, Throwable throwable) {
        CharArrayWriter caw = new CharArrayWriter();
        caw.append(throwable.getMessage());
        PrintWriter pw = new PrintWriter(caw);
        throwable.printStackTrace(pw);
        pw.close();
        print(ERROR ,tag ,caw.toString());
    }

    private static void print(int tLevel, String tag, String msg) {
        switch (tLevel) {
            case DEBUG :
                // With the default level 4, DEBUG messages (3) never reach the Logger, but they
                // can still reach logcat just below.
                if (tLevel >= level) {
                    logger.debug("D/[" + tag + "] : " + msg);
                }
                if (logcatEnabled) {
                    Log.d(tag, msg);
                }
                break;
            case INFO :
                if (tLevel >= level) {
                    logger.info("I/[" + tag + "] : " + msg);
                }
                if (logcatEnabled) {
                    Log.i(tag, msg);
                }
                break;
            case WARN :
                if (tLevel >= level) {
                    logger.warn("W/[" + tag + "] : " + msg);
                }
                if (logcatEnabled) {
                    Log.w(tag, msg);
                }
                break;
            case ERROR :
                if (tLevel >= level) {
                    logger.error("E/[" + tag + "] : " + msg);
                }
                if (logcatEnabled) {
                    Log.e(tag, msg);
                }
                break;
            default:
                break;
        }
    }

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }
}
