/*
 * Shows short centered toasts from one shared Toast and view, built on first use from the
 * application context and reused for every message. show needs only a context and text; it always
 * hides the sub-content line and shows the complete icon.
 */
package com.sdk.address.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.address.R;

public class ToastUtil {
    private static TextView contentView;
    private static ImageView extraIconView;
    private static View extraView;
    private static Toast extraToast;
    private static TextView extraTextView;
    private static TextView extraTitleView;
    private static Toast toast;
    private static ImageView iconView;
    private static TextView subContentView;
    private static View toastView;

    public enum IconType {
        INFO,
        COMPLETE,
        ERROR
    }

    /**
     * Gravity 17 is Gravity.CENTER, so the toast sits in the middle of the screen with no offset.
     */
    private static void initToast(Context context) {
        toastView = LayoutInflater.from(context).inflate(R.layout.poi_one_addrss_report_common_toast, null);
        iconView = (ImageView) toastView.findViewById(R.id.imgViewIcon);
        contentView = (TextView) toastView.findViewById(R.id.txtViewContent);
        subContentView = (TextView) toastView.findViewById(R.id.subContent);
        toast = new Toast(context);
        toast.setView(toastView);
        toast.setGravity(17, 0, 0);
    }

    /**
     * A null type falls back to the info icon; the other types are matched by their enum names.
     */
    private static void setIcon(Context context, IconType type, ImageView iconView) {
        if (type == null) {
            iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.INFO.toString().equals(type.name())) {
            iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.COMPLETE.toString().equals(type.name())) {
            iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_complete));
        } else if (IconType.ERROR.toString().equals(type.name())) {
            iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_error));
        }
    }

    public static void show(Context context, String contentStr) {
        // The application context keeps the static toast and its view from holding the caller's
        // activity.
        Context c = context.getApplicationContext();
        if (toast == null) {
            initToast(c);
        }
        contentView.setText(contentStr);
        // 8 is View.GONE, so the sub-content line takes no space; the duration 0 below is
        // Toast.LENGTH_SHORT.
        subContentView.setVisibility(8);
        setIcon(c, IconType.COMPLETE, iconView);
        toast.setDuration(0);
        toast.show();
    }
}
