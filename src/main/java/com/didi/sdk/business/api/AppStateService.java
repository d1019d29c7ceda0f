/*
 * Tracks whether the app is in the foreground by counting activities that are between
 * onActivityStarted and onActivityStopped. Listeners are told when the count goes from zero to one
 * and from one to zero. init also starts ActivityStack; until init runs, the count stays 0 and
 * isForeground is false.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用前后台状态：按已启动的页面数判断，进入前台/退到后台时通知监听
 */
public class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    private final List<AppStateServiceProvider.ForegroundStateChangeListener> mListeners = new CopyOnWriteArrayList<>();
    private Application mApp;
    private int mStartedCount;

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        // A null app, or the app already set, is ignored; a new app restarts the count at zero.
        if (mApp == app || app == null) {
            return;
        }
        mApp = app;
        mStartedCount = 0;
        ActivityStack.getInstance().init(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityStarted(Activity a) {
                // The post-increment compares the old value, so only the first started activity
                // reports STATE_ACTIVE. For example, A starts (0 to 1, notify), then B starts (1
                // to 2, silent).
                if (mStartedCount++ == 0) {
                    notifyState(AppStateServiceProvider.STATE_ACTIVE);
                }
            }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) {
                // The guard keeps the count from going negative when an activity that started
                // before init is stopped. Only reaching zero reports STATE_INACTIVE.
                if (mStartedCount > 0 && --mStartedCount == 0) {
                    notifyState(AppStateServiceProvider.STATE_INACTIVE);
                }
            }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    public boolean isForeground() {
        return mStartedCount > 0;
    }

    public void addForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener listener) {
        // Null and already added listeners are skipped, so each listener hears a change once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener listener) {
        mListeners.remove(listener);
    }

    private void notifyState(int state) {
        // The copy-on-write list lets a listener remove itself while being notified without
        // breaking the loop.
        for (AppStateServiceProvider.ForegroundStateChangeListener listener : mListeners) {
            listener.onForegroundStateChanged(state);
        }
    }
}
