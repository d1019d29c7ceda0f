/* Stand-in for the key-report SDK's live report parameters, asked when a report is sent. */
package com.didi.sdk.keyreport.reportparameter.input;

public interface ReportParameter {
    String getCityId();

    String getOrderId();

    String getDriverId();

    String getTripId();

    String getLatitude();

    String getLongitude();

    String getAccuracy();

    String getTripStatus();

    String getExtra();

    String getBizType();

    String getRequesterType();

    String getOnTripFlag();

    String getRequestSource();
}
