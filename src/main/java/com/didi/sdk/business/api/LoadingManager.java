/*
 * Tracks each activity's loading dialog in a WeakHashMap, so an activity has at most one dialog at
 * a time.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;

import com.didi.sdk.tools.widgets.dialog.DialogHelper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 页面上的加载框：每个页面至多一个
 */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    private final Map<Activity, Dialog> mDialogs = new WeakHashMap<>();

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void showLoading(Activity activity, String message, boolean cancelable) {
        // Skips a finishing activity, or one that already shows a dialog.
        if (activity == null || activity.isFinishing() || mDialogs.containsKey(activity)) {
            return;
        }
        Dialog dialog = DialogHelper.getFactory().create(activity, true);
        dialog.setCancelable(cancelable);
        // Drops the entry however the dialog closes, so a cancelled dialog lets the next
        // showLoading make a new one.
        dialog.setOnDismissListener(d -> mDialogs.remove(activity));
        mDialogs.put(activity, dialog);
        dialog.show();
    }

    public void dismissLoading(Activity activity) {
        // Removed before dismiss, so the dismiss listener's own remove finds nothing left.
        Dialog dialog = activity == null ? null : mDialogs.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
