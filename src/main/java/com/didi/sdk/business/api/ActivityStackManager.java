/*
 * getTopActivity returns the registered activity while it is still referenced and neither
 * finishing nor destroyed. Otherwise it falls back to ContextProviderService's last resumed
 * activity, which may be null. The weak reference lets a registered activity be collected.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 栈顶页面：页面创建时登记自己；登记的页面已结束时取前台页面
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private WeakReference<Activity> mTopActivity;

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        Activity top = mTopActivity == null ? null : mTopActivity.get();
        if (top != null && !top.isFinishing() && !top.isDestroyed()) {
            return top;
        }
        return ContextProviderService.getInstance().getCurrentActivity();
    }

    public void setTopActivity(Activity activity) {
        mTopActivity = new WeakReference<>(activity);
    }
}
