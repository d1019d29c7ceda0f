/*
 * Shows the listen-mode switch. It forces a fresh load, and only after that succeeds does it set
 * the switch to the loaded status, enable it and attach the listener that starts or stops
 * listening. A failed load shows a network-error toast and leaves the switch as the layout defines
 * it.
 */
package com.didi.sdk.business.core.modesettings;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ToastServiceProvider;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApiImpl;
import com.peltelin.driver.R;

/**
 * 听单模式设置页：读取当前听单模式，开关即保存
 */
public class ModeSettingsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_mode_settings_activity);
        final CompoundButton open = findViewById(R.id.mode_settings_open);
        final ModeSettingsApi api = ModeSettingsApiImpl.getInstance();
        api.request(new ModeSettingsApi.Listener() {
            @Override
            public void onSuccess() {
                open.setChecked(api.isOpen());
                open.setEnabled(true);
                // The listener is attached after setChecked, so setting the initial value does not
                // trigger a save.
                open.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        api.start();
                    } else {
                        api.stop();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastServiceProvider.getInstance().showToast(R.string.hh_main_driver_sdk_local_err_network);
            }
        }, true);
    }
}
