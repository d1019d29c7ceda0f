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

    /** A button that asks for it (need_notice) hands its notice params to the app: the config's notifyDialogAction. */
    private final DialogServiceProvider.DialogHolder mNoticeHolder = noticeParam -> {
        DialogConfig config = mConfig;
        if (config != null && config.getCallback() != null) {
            config.getCallback().notifyDialogAction(new com.google.gson.Gson().<java.util.Map<String, Object>>fromJson(
                    noticeParam, new com.google.gson.reflect.TypeToken<java.util.Map<String, Object>>() { }.getType()));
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
        info.dialogHolder = mNoticeHolder;
        mCurrentDialogInfo = info;
        builder.show();
    }

    /**
     * Shows [info] over [context] (an activity); a tap reports the dialog, the button's type and key to the info's
     * click listener. Without buttons the dialog gets one "OK". Returns the dialog, or null when it can't be shown.
     */
    public Object showDialog(android.content.Context context, DialogServiceProvider.DialogInfo info) {
        if (!(context instanceof android.app.Activity) || ((android.app.Activity) context).isFinishing()) {
            return null;
        }
        int dialogId = System.identityHashCode(info);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setTitle(info.title).setMessage(info.content).setCancelable(info.cancelable);
        java.util.List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.button;
        if (buttons == null || buttons.isEmpty()) {
            buttons = java.util.Collections.singletonList(
                    new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(context.getString(android.R.string.ok)).setHighlight(true).build());
        }
        for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : buttons) {
            android.content.DialogInterface.OnClickListener listener = (d, w) -> {
                if (info.onClickListener != null) {
                    info.onClickListener.onClick(dialogId, button.type, button.key);
                }
            };
            if (button.is_highlight) {
                builder.setPositiveButton(button.text, listener);
            } else {
                builder.setNegativeButton(button.text, listener);
            }
        }
        info.dialogHolder = mNoticeHolder;
        mCurrentDialogInfo = info;
        return builder.show();
    }

    public DialogServiceProvider.DialogInfo getCurrentDialogInfo() {
        return mCurrentDialogInfo;
    }
}
