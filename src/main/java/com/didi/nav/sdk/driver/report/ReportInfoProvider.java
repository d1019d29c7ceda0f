package com.didi.nav.sdk.driver.report;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

/** What a road-event report is made of: the page, the reporter and the trip. */
public interface ReportInfoProvider {
    Activity getActivity();

    FixInfo getFixInfo();

    String getCityId();

    String getDriverId();

    int getBizType();

    String getTripId();

    String getTripStatus();

    String getExtra();
}
