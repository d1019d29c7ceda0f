/*
 * Keeps the activities of one Application in creation order: created activities are appended and
 * destroyed ones removed, so the last entry is the most recently created activity still alive.
 * Until init runs, the list stays empty and isActivityTop is false for every activity.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用的页面栈（按创建顺序，销毁时移出）
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> mStack = new CopyOnWriteArrayList<>();
    private Application mApp;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Calling again with the same app does nothing; a different app clears the list and registers
     * new callbacks. AppStateService.init is what calls this.
     */
    synchronized void init(Application app) {
        if (mApp == app) {
            return;
        }
        mApp = app;
        mStack.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { mStack.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { mStack.remove(a); }
        });
    }

    /** 该页面是否在栈顶 */
    public boolean isActivityTop(Activity activity) {
        // Top means last created, not last resumed: after creating A and then B, and destroying B,
        // A is top.
        int size = mStack.size();
        return activity != null && size > 0 && mStack.get(size - 1) == activity;
    }
}
