/*
 * Declares the online-state types that OnlineStateBusinessService uses: listeners for going online
 * and offline, an extended listener that adds failure callbacks, offline parameters carrying a
 * reason code, the two statuses, and a holder that returns the shared service.
 */
package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

/**
 * 出车/收车状态服务的类型
 */
public interface OnlineStateBusinessServiceProvider {

    /**
     * 出车（startOff）与收车（endOff）
     */
    interface OnlineStateListener {
        void onStartOff(boolean triggeredBySetOnline, Bundle bundle);

        void onEndOff(boolean triggeredBySetOnline, Bundle bundle);
    }

    /**
     * 出车/收车，以及二者失败
     */
    interface OnlineStateListener2 extends OnlineStateListener {
        void onStartOffFail(boolean triggeredBySetOnline);

        void onEndOffFail(boolean triggeredBySetOnline);
    }

    /**
     * 收车参数：收车原因
     */
    class OfflineParams {
        public static final int REASON_DEFAULT = 0;

        public final int reason;

        /**
         * The constructor is private, so instances come only from create or createDefault.
         */
        private OfflineParams(int reason) {
            this.reason = reason;
        }

        public static OfflineParams create(int reason) {
            return new OfflineParams(reason);
        }

        public static OfflineParams createDefault() {
            return create(REASON_DEFAULT);
        }
    }

    /**
     * 出车/收车状态的提供方
     */
    final class Holder {
        private Holder() {
        }

        /**
         * Returns the same shared instance as OnlineStateBusinessService.getInstance.
         */
        public static OnlineStateBusinessService getProvider() {
            return OnlineStateBusinessService.getInstance();
        }
    }

    /**
     * 出车状态
     */
    enum Status {
        OFFLINE, ONLINE;

        /**
         * OnlineStateBusinessService starts in this state.
         */
        public static Status getDefault() {
            return OFFLINE;
        }
    }
}
