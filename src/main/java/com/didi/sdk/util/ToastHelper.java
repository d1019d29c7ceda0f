/*
 * Toast helpers whose public variants all end in the one private show and differ only in duration.
 * The success and plain variants are short, and only showLongError is long; the error variants do
 * not style their text in any way.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short and long toasts for pages that hold a Context.
 */
public class ToastHelper {

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showShortSuccess(Context context, int resId) {
        show(context, resId);
    }

    public static void showError(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortError(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongError(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        // A null context, or null or empty text, shows nothing and does not throw.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Using the application context keeps the toast from holding on to a page that may close.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
