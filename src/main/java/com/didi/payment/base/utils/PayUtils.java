package com.didi.payment.base.utils;

import androidx.fragment.app.FragmentActivity;

/**
 * 支付页面的公共操作。
 */
public class PayUtils {

    /** The user confirmed the dialog: the payment page closes. */
    public static void handleConfirm(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
