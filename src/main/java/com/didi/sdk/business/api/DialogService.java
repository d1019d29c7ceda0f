package com.didi.sdk.business.api;

import com.didi.sdk.business.api.model.dialog.DialogConfig;

/**
 * 弹窗服务：保存接入方配置，按钮 scheme 交给配置的回调处理
 */
public class DialogService {

    private static final DialogService INSTANCE = new DialogService();

    private DialogConfig mConfig;
    private DialogServiceProvider.DialogInfo mCurrentDialogInfo;

    private final DialogServiceProvider.SchemeHandler mSchemeHandler = () -> (activity, buttonInfo) -> {
        DialogConfig config = mConfig;
        if (config != null && config.getCallback() != null) {
            config.getCallback().handleButtonSchemeClick(activity, buttonInfo);
        }
    };

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public void init(DialogConfig config) {
        mConfig = config;
    }

    public DialogConfig getConfig() {
        return mConfig;
    }

    public DialogServiceProvider.SchemeHandler getSchemeHandler() {
        return mConfig == null ? null : mSchemeHandler;
    }

    public DialogServiceProvider.DialogInfo getCurrentDialogInfo() {
        return mCurrentDialogInfo;
    }
}
