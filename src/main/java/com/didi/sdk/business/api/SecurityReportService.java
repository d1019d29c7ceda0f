/*
 * Looks up the SecurityReportServiceProvider registered through SPI afresh on each getInstance
 * call.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 安全上报服务：SPI 注册的 SecurityReportServiceProvider
 */
public final class SecurityReportService {

    private SecurityReportService() {
    }

    public static SecurityReportServiceProvider getInstance() {
        return ServiceLoader.load(SecurityReportServiceProvider.class).get();
    }
}
