/*
 * Contract through which the driver SDK receives its identity strings, page, business type, host
 * Activity, FixInfo and GPS source.
 */
package com.didi.nav.sdk.driver.params;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

public interface DriverParams {
    String getImei();

    String getToken();

    String getDidiVersion();

    String getAppPage();

    int getBizType();

    Activity getActivity();

    FixInfo getFixInfo();

    /**
     * gps source
     *
     * @return gps source
     */
    String getGpsSource();
}
