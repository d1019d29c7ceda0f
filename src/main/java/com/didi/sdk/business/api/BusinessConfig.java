/*
 * Returns the package name by asking AppInfoService, which reads it from the application context.
 */
package com.didi.sdk.business.api;

/**
 * 业务配置：应用包名
 */
public class BusinessConfig {

    private static final BusinessConfig INSTANCE = new BusinessConfig();

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return AppInfoService.getInstance().getPackageName();
    }
}
