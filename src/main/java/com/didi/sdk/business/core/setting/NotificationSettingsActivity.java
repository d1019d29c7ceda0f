package com.didi.sdk.business.core.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 通知设置页
 */
public class NotificationSettingsActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
