/*
 * Static entry point holding the process-wide Application and config. init stores the Application
 * on every call, keeps only the first non-null config, then loads FoundationService through
 * ServiceLoader and initializes it.
 */
package com.didi.ph.foundation.sdk;

import android.app.Application;

import com.didi.ph.foundation.service.FoundationService;
import com.didi.ph.serviceloader.ServiceLoader;

/**
 * Foundation sdk 暴露的调用者入口
 */
public class FoundationSdk {
    private static Application application;
    private static FoundationConfig config;

    /**
     * 初始化SDK
     *
     * @param application 应用实例
     */
    public static void init(Application application) {
        init(application, null);
    }

    /**
     * 初始化SDK,配置只在首次传入非空值时生效
     *
     * @param application 应用实例
     * @param config 配置
     */
    public static void init(Application application, FoundationConfig config) {
        FoundationSdk.application = application;
        // Later non-null configs are ignored, and init(application) passes null, so it never
        // replaces a stored config.
        if (FoundationSdk.config == null && config != null) {
            FoundationSdk.config = config;
        }

        // Runs on every init call, so repeated calls reinitialize the service.
        FoundationService foundationService = ServiceLoader.load(FoundationService.class);
        foundationService.init(application);
    }

    /**
     * 获取全局Application实例
     *
     * @return 全局Application实例
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 获取配置
     *
     * @return 配置
     */
    public static FoundationConfig getConfig() {
        return config;
    }
}
