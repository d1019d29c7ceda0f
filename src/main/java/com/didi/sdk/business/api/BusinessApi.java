/*
 * Forwards toasts to ToastService and logs to LogService at info level. getInstance and instance
 * return the same singleton.
 */
package com.didi.sdk.business.api;

import androidx.annotation.StringRes;

/**
 * 业务层常用能力：toast（同 ToastService）与日志（同 LogService）
 */
public class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public static BusinessApi instance() {
        return INSTANCE;
    }

    public void showToast(@StringRes int resId) {
        ToastService.getInstance().showToast(resId);
    }

    public void log(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
