package com.peltelin.driver.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 消息中心（老版）页
 */
public class MsgBoxActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgBoxActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
