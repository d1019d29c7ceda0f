/*
 * Static helpers that show toasts: plain system toasts from text or string resources, and centered
 * custom toasts that pair the text with nav_toast_icon_confirm for success or nav_toast_icon_sigh
 * for failure. Resource ids are resolved through getString, which yields null without a context,
 * so the empty-message checks in the string overloads end such calls silently. A separate method
 * reports whether an active network is connected.
 */
package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.nav.sdk.common.R;
import com.peltelin.driver.util.SystemServices;

/**
 * 一组 Toast 消息
 */

public final class ToastUtils {

    public static void show(Context context, String message) {
        // Nothing is shown for a null context or a null or empty message; the duration here is
        // always LENGTH_SHORT.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Without a context getString gives null, and the check in the string overload ends the call.
     */
    public static void show(Context context, int resId) {
        show(context, getString(context, resId));
    }

    public static void showSuccess(Context context, int resId) {
        showSuccess(context, getString(context, resId), Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, String message) {
        // Only the message is checked here; the context goes straight to makeToast.
        if (message == null || TextUtils.isEmpty(message)) {
            return;
        }
        makeToast(context, message, R.drawable.nav_toast_icon_confirm, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(Context context, int resId, int duration) {
        showSuccess(context, getString(context, resId), duration);
    }

    public static void showSuccess(Context context, String message, int duration) {
        if (message == null || TextUtils.isEmpty(message)) {
            return;
        }
        makeToast(context, message, R.drawable.nav_toast_icon_confirm, duration).show();
    }

    public static void showFailure(Context context, int resId) {
        showFailure(context, getString(context, resId), Toast.LENGTH_SHORT);
    }

    public static void showFailure(Context context, String message) {
        if (message == null || TextUtils.isEmpty(message)) {
            return;
        }
        makeToast(context, message, R.drawable.nav_toast_icon_sigh, Toast.LENGTH_SHORT).show();
    }

    public static void showFailure(Context context, int resId, int duration) {
        showFailure(context, getString(context, resId), duration);
    }

    public static void showFailure(Context context, String message, int duration) {
        if (message == null || TextUtils.isEmpty(message)) {
            return;
        }
        makeToast(context, message, R.drawable.nav_toast_icon_sigh, duration).show();
    }

    private static Toast makeToast(Context context, String message, int iconId, int duration) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.nav_toast_view, null);
        // A negative icon id falls back to the failure icon; the callers in this class always pass
        // one of the two drawables.
        if (iconId < 0) {
            iconId = R.drawable.nav_toast_icon_sigh;
        }
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(iconId);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_msg);
        tvMessage.setText(message);
        // The text is also the content description, so accessibility services read the message.
        tvMessage.setContentDescription(message);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        // Centered on screen with no offset, unlike the plain toasts, which keep the default
        // position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    private static String getString(Context context, int resId) {
        if (context != null) {
            // Resources throws if the id has no string resource.
            return context.getResources().getString(resId);
        }
        return null;
    }

    public static boolean isNetworkAvailable(final Context context) {
        // Uses the application context; true only when an active network exists and reports itself
        // connected, false when there is no active network.
        ConnectivityManager cm = (ConnectivityManager)SystemServices.getService(context.getApplicationContext(),Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
