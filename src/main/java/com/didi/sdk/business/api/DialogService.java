package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.model.dialog.DialogConfig;
import com.didi.sdk.business.api.model.dialog.DialogStyle;
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory;
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory;
import com.didi.sdk.business.view.dialog.kf.center_style.KfNoticeDialogFactory;

/**
 * 弹窗服务：保存接入方配置，按配置的样式（HH / KF）用对应工厂创建弹窗，按钮 scheme 交给配置的回调处理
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

    /** Shows [info] over [activity] in the configured style; a tap reports the button's type, scheme type and key to [callback]. */
    public void showDialog(android.app.Activity activity, DialogServiceProvider.DialogInfo info,
                           DialogServiceProvider.ButtonClickCallback callback) {
        info.btnClickCallback = callback;
        show(activity, factory(false), info);
    }

    /**
     * Shows [info] over [context] (an activity) as a notice in the configured style; a tap reports the dialog, the
     * button's type and key to the info's click listener. Returns the dialog, or null when it can't be shown.
     */
    public Object showDialog(android.content.Context context, DialogServiceProvider.DialogInfo info) {
        int dialogId = System.identityHashCode(info);
        info.btnClickCallback = (type, schemeType, key) -> {
            if (info.onClickListener != null) {
                info.onClickListener.onClick(dialogId, type, key);
            }
        };
        return show(context, factory(true), info);
    }

    /** The dialog factory of the configured style (KF unless configured): bottom dialogs, or centred notices. */
    private DialogServiceProvider.DialogFactory factory(boolean notice) {
        if (mConfig != null && mConfig.getDialogStyle() == DialogStyle.HH) {
            return notice ? HHNoticeDialogFragment::new : new HHDialogFactory();
        }
        return notice ? new KfNoticeDialogFactory() : new KfDialogFactory();
    }

    private Object show(android.content.Context context, DialogServiceProvider.DialogFactory factory,
                        DialogServiceProvider.DialogInfo info) {
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        info.dialogHolder = mNoticeHolder;
        mCurrentDialogInfo = info;
        FragmentActivity activity = (FragmentActivity) context;
        Object dialog = ((AbsDialogFragment) factory.create(info)).show(activity);
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    public DialogServiceProvider.DialogInfo getCurrentDialogInfo() {
        return mCurrentDialogInfo;
    }
}
