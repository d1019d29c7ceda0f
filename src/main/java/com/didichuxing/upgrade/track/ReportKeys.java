/*
 * Shared string constants for report keys, kept in an interface so any class can read them without
 * an instance.
 */
package com.didichuxing.upgrade.track;

public interface ReportKeys {
    // key
    String OPERATOR = "operator";
    String NETWORK = "network";
    String IP = "ip";
    String TIME_LONG = "time_long";

    String VERSION_ID = "version_id";
    String TASK_ID = "task_id";

    String RETRY_TIMES = "retry_times";
    String RETRY_REASON = "retry_reason";
    String DOWNLOAD_TYPE = "download_type";
    String UPDATE_TYPE = "update_type";

    String ERROR_CODE = "error_code";
    String ERROR_REASON = "error_reason";
    /**
     * Starts with a dot, so it works as a suffix, unlike the plain keys above.
     */
    String FILE_PROVIDER_SUFFIX = ".mas.upgrade.fileProvider";

}
