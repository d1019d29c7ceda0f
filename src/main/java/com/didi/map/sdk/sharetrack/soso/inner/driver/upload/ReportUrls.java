/*
 * Holds the HTTP endpoint used as the fallback target for driver status reports.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

class ReportUrls {
    static String reportStatusUrl = "https://api.map-service.example/driver/reportstatus/";
}
