/*
 * Reuses the SDK message box screen as it is; start launches it from any Context, adding
 * FLAG_ACTIVITY_NEW_TASK when that context is not an Activity, as Android requires.
 */
package com.peltelin.driver.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 消息中心（老版）页：与新版同样列出收到的消息
 */
public class MsgBoxActivity extends com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgBoxActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
