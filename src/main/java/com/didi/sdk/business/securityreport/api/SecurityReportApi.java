package com.didi.sdk.business.securityreport.api;

public final class SecurityReportApi {

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private SecurityReportApi() {
        // not allow create instance
    }
}
