/*
 * Shows short toasts on the main thread, using the application from the config passed to init;
 * until init runs, every call does nothing.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.didi.sdk.business.api.model.toast.ToastConfig;

/**
 * Toast 服务，按初始化时给定的配置弹出
 */
public class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    /**
     * Posting to the main looper lets callers on any thread show a toast.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ToastConfig mConfig;

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        mConfig = config;
    }

    public ToastConfig getConfig() {
        return mConfig;
    }

    public void showToast(@StringRes int resId) {
        if (mConfig != null) {
            // The string resource is resolved through the configured app; without a config the
            // call is dropped.
            showToast(mConfig.getApp().getString(resId));
        }
    }

    public void showToast(String text) {
        show(text);
    }

    /**
     * showError, showInfoToast and showDefaultToast show the same plain short toast as showToast.
     */
    public void showError(String text) {
        show(text);
    }

    public void showInfoToast(String text) {
        show(text);
    }

    public void showDefaultToast(String text) {
        show(text);
    }

    private void show(final String text) {
        // Null or empty text is dropped.
        if (mConfig == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = mConfig.getApp();
        mMainHandler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
