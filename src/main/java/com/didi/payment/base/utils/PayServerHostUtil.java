/*
 * Supplies the payment server host; the result ignores the context passed in.
 */
package com.didi.payment.base.utils;

import android.content.Context;

/**
 * 支付服务的 host：不另配环境，返回空串，调用方用其默认 host。
 */
public class PayServerHostUtil {

    public static String getServerHost(Context context) {
        return "";
    }
}
