package com.didi.sdk.business.view.util;

import android.view.View;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MessageServiceProvider;
import com.didi.sdk.business.api.ToastServiceProvider;
import com.peltelin.driver.util.TextUtil;

/**
 * Utilities to render and gate chat-entry buttons by ControlInfo showType.
 *
 * ShowType mapping:
 *  1 -> shown, clickable
 *  2 -> shown as selected, click shows the intercept message
 *  other -> hidden
 */
public final class ContactButtonUtils {

    private ContactButtonUtils() {
    }

    /**
     * Binds the button (if given) and hands the original control info to the
     * icon view (if given). A missing control info is treated as showType 3.
     */
    public static void bindButtonAndIcon(
            View view,
            IMServiceProvider.ContactIconView iconView,
            View.OnClickListener onClick,
            IMServiceProvider.ContactBtnControlInfo info,
            Runnable onEnabled) {
        IMServiceProvider.ContactBtnControlInfo safeInfo = orDefault(info);
        if (view != null) {
            bindView(view, onClick, safeInfo, onEnabled);
        }
        if (iconView != null) {
            iconView.setControlInfo(info);
        }
    }

    /** Shows the unread count only when enabled, positive and showType is 1. */
    public static void updateUnreadCount(
            IMServiceProvider.ContactIconView iconView,
            IMServiceProvider.ContactBtnControlInfo info,
            int count) {
        if (iconView != null) {
            if (MessageServiceProvider.getInstance().isUnreadCountEnabled() && count > 0 && info != null
                    && info.showType == 1) {
                iconView.setText(MessageServiceProvider.getInstance().formatUnreadCount(count));
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    /** True when the user has a chat entry (showType=1). */
    public static boolean isPrimary(IMServiceProvider.ContactBtnControlInfo info) {
        return info != null && info.showType == 1;
    }

    /** True when the chat icon should be hidden entirely. */
    public static boolean isHidden(IMServiceProvider.ContactBtnControlInfo info) {
        return info == null || (info.showType != 1 && info.showType != 2);
    }

    /**
     * Binds the control info and click handling to the given view.
     * A missing control info is treated as showType 3.
     */
    public static void bind(
            View view,
            final View.OnClickListener onClick,
            IMServiceProvider.ContactBtnControlInfo info,
            final Runnable onEnabled) {
        bindView(view, onClick, orDefault(info), onEnabled);
    }

    /** True when the user has a chat entry (showType=1). */
    public static boolean canChat(IMServiceProvider.ContactBtnControlInfo info) {
        return info != null && info.showType == 1;
    }

    /** True when the chat icon should be hidden entirely. */
    public static boolean shouldHide(IMServiceProvider.ContactBtnControlInfo info) {
        return info == null || (info.showType != 1 && info.showType != 2);
    }

    private static IMServiceProvider.ContactBtnControlInfo orDefault(IMServiceProvider.ContactBtnControlInfo info) {
        return info == null ? new IMServiceProvider.ContactBtnControlInfo(3) : info;
    }

    private static void bindView(
            View view,
            final View.OnClickListener onClick,
            final IMServiceProvider.ContactBtnControlInfo info,
            final Runnable onEnabled) {
        switch (info.showType) {
            case 1: // clickable, not selected
                view.setSelected(false);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.onClick(v);
                        }
                        if (onEnabled != null) {
                            onEnabled.run();
                        }
                    }
                });
                break;

            case 2: // selected; click shows the intercept message
                view.setSelected(true);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtil.isEmpty((CharSequence) info.interceptMsg)) {
                            ToastServiceProvider.getInstance().show(info.interceptMsg);
                        }
                        if (onEnabled != null) {
                            onEnabled.run();
                        }
                    }
                });
                break;

            default: // not shown
                view.setVisibility(View.GONE);
                break;
        }
    }
}
