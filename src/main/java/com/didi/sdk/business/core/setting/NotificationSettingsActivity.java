/*
 * Notification settings screen listing two rows, the system notification permission and the push
 * switch, each showing on or off; the rows are rebuilt on every resume so their states reflect
 * changes made in system settings.
 */
package com.didi.sdk.business.core.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.didi.sdk.foundation.push.didi.PushSwitch;
import com.peltelin.driver.R;

/**
 * 通知设置页
 */
public class NotificationSettingsActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingsActivity.class);
        // A non-Activity context has no task to join, so the new-task flag is needed to start the
        // screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 从系统设置回来时刷新状态 */
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        SettingRows.add(list, getString(R.string.hh_setting_notifications),
                NotificationManagerCompat.from(this).areNotificationsEnabled(),
                v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())));
        // No listener: the push row only shows its state.
        SettingRows.add(list, getString(R.string.hh_setting_push), PushSwitch.isPushEnabled(), null);
        setContentView(list);
    }
}
