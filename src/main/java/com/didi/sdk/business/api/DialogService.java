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

    /** Shows [info] over [activity]; a tap reports the button's type, scheme type and text to [callback]. */
    public void showDialog(android.app.Activity activity, DialogServiceProvider.DialogInfo info,
                           DialogServiceProvider.ButtonClickCallback callback) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                .setTitle(info.title).setMessage(info.content).setCancelable(info.cancelable);
        for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : info.button) {
            android.content.DialogInterface.OnClickListener listener = (d, w) -> callback.onClick(button.type, button.scheme_type, button.text);
            if (button.is_highlight) {
                builder.setPositiveButton(button.text, listener);
            } else {
                builder.setNegativeButton(button.text, listener);
            }
        }
        mCurrentDialogInfo = info;
        builder.show();
    }

    public DialogServiceProvider.DialogInfo getCurrentDialogInfo() {
        return mCurrentDialogInfo;
    }
}
