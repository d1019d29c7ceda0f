/*
 * Keeps the driver's online or offline status in one shared instance, starting offline, and
 * notifies registered listeners when it changes. goOnline, goOffline and switchOnlineState call
 * setStatus with the triggered-by-set-online flag set to true. setStatus ignores a request for the
 * status already held. OnlineStateManager reaches setStatus from the same package with the flag
 * set to false. Going offline passes the reason in a Bundle.
 */
package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 出车/收车状态：保存当前状态，变化时通知监听
 */
public class OnlineStateBusinessService {

    public static final String KEY_OFFLINE_REASON = "offline_reason";

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    /**
     * Volatile, so a status written on one thread is seen by readers on others.
     */
    private volatile OnlineStateBusinessServiceProvider.Status mStatus = OnlineStateBusinessServiceProvider.Status.getDefault();
    /**
     * The copy-on-write list lets a listener unregister while listeners are being notified.
     */
    private final List<OnlineStateBusinessServiceProvider.OnlineStateListener> mListeners = new CopyOnWriteArrayList<>();

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return mStatus == OnlineStateBusinessServiceProvider.Status.ONLINE;
    }

    public void addOnlineStateListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        // A listener that is already present is not added again, so each is called once per
        // change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void registerListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        addOnlineStateListener(listener);
    }

    public void unregisterListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        mListeners.remove(listener);
    }

    public void goOnline() {
        setStatus(OnlineStateBusinessServiceProvider.Status.ONLINE, true, null);
    }

    public void goOffline(OnlineStateBusinessServiceProvider.OfflineParams params) {
        Bundle bundle = new Bundle();
        // params must not be null. Its reason is put under KEY_OFFLINE_REASON for the offline
        // listeners.
        bundle.putInt(KEY_OFFLINE_REASON, params.reason);
        setStatus(OnlineStateBusinessServiceProvider.Status.OFFLINE, true, bundle);
    }

    /** Goes offline when online, online otherwise. */
    public void switchOnlineState() {
        if (isOnline()) {
            // Switching offline uses REASON_DEFAULT, which is 0.
            goOffline(OnlineStateBusinessServiceProvider.OfflineParams.createDefault());
        } else {
            goOnline();
        }
    }

    void setStatus(OnlineStateBusinessServiceProvider.Status status, boolean triggeredBySetOnline, Bundle bundle) {
        // A repeat request returns before any listener runs; for example, calling goOnline twice
        // notifies once.
        if (mStatus == status) {
            return;
        }
        // The status is set before listeners run, so isOnline inside a callback already shows the
        // new state.
        mStatus = status;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : mListeners) {
            // ONLINE calls onStartOff and OFFLINE calls onEndOff, each with the same flag and
            // bundle. Going online passes a null bundle.
            if (status == OnlineStateBusinessServiceProvider.Status.ONLINE) {
                listener.onStartOff(triggeredBySetOnline, bundle);
            } else {
                listener.onEndOff(triggeredBySetOnline, bundle);
            }
        }
    }
}
