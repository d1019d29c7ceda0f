/*
 * Forwards toast calls to the shared ToastService, so they do nothing until ToastService has been
 * given its config.
 */
package com.didi.sdk.business.api;

import androidx.annotation.StringRes;

/**
 * Toast（同 ToastService）
 */
public class ToastServiceProvider {

    private static final ToastServiceProvider INSTANCE = new ToastServiceProvider();

    public static ToastServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * show maps to ToastService.showToast.
     */
    public void show(String text) {
        ToastService.getInstance().showToast(text);
    }

    public void showToast(@StringRes int resId) {
        ToastService.getInstance().showToast(resId);
    }
}
