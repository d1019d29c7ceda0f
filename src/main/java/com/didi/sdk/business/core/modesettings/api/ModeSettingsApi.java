/*
 * Declares the mode-settings service as a service-provider interface, so callers reach an
 * implementation found at runtime, as ModeSettingsApiImpl does. ModeState exposes the current
 * mode, and Listener receives the outcome of request.
 */
package com.didi.sdk.business.core.modesettings.api;

import android.app.Activity;


@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface ModeSettingsApi {

    interface ModeState {

        int getCode();

        String getName();

        int getType();

        int getStatus();

        /**
         * Interface fields are implicitly static and final; compare getStatus() against this
         * value.
         */
        int STATUS_ON = 1;

        void reset();
    }

    /** 模式设置的配置 */
    interface Config {
    }

    interface Listener {
        void onSuccess();
        void onFailure(int code, String msg);
    }

    ModeState getState();

    boolean isListening();

    void stop();

    void request(Listener listener, boolean force);

    boolean isOpen();

    void start();

    void show(Activity activity);

    void reset();

    void show(Activity activity, int requestCode);

    void setMode(int typeCode);

    String getKey();

    ModeSettingsApi.Config getConfig();
}
