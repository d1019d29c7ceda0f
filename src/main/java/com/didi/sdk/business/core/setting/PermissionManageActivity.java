package com.didi.sdk.business.core.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 权限管理页
 */
public class PermissionManageActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionManageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
