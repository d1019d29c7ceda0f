/*
 * Reads the device IMEI once, when the class is first loaded.
 */
package com.sdk.address.report;

import com.didi.sdk.util.SystemUtil;

public class ReportDeviceInfo {
    private static String imei = SystemUtil.getIMEI();
}
