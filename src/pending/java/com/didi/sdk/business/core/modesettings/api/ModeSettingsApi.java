package com.didi.sdk.business.core.modesettings.api;

import android.app.Activity;

import com.didi.sdk.business.api.ah;

@com.didichuxing.foundation.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
public interface ModeSettingsApi {

    interface ModeState {

        int getCode();

        String getName();

        int getType();

        int getStatus();

        int STATUS_ON = 1;

        void reset();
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

    ah.hundredfiftyseventvcoeg_2 getConfig();
}
