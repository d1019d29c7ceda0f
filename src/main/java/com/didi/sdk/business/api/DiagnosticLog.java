/*
 * Forwards diagnostic messages to LogService at info level, with no tag.
 */
package com.didi.sdk.business.api;

/**
 * 诊断日志（写入业务日志）
 */
public class DiagnosticLog {

    private static final DiagnosticLog INSTANCE = new DiagnosticLog();

    public static DiagnosticLog getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        LogService.getInstance().info(msg);
    }
}
