/*
 * Service-provider interface for building push notifications: a default, a silent and an empty
 * one, alongside integer TYPE_ constants and a source-only Type annotation.
 */
package com.didi.sdk.foundation.push.didi.notification;

import android.app.Notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface PushNotificationBuilder {
    int TYPE_DEFAULT = 0;
    int TYPE_SILENT = 1;
    int TYPE_NONE = -1;

    /**
     * 返回默认通知
     *
     * @return 默认通知
     */
    Notification createDefaultNotification();

    /**
     * 返回静默通知
     *
     * @return 静默通知
     */
    Notification createSilentNotification();

    /**
     * 返回不显示的通知
     *
     * @return 隐藏通知
     */
    Notification createEmptyNotification();

    /**
     * Kept only in source, so it is dropped from compiled classes; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

    }
}
