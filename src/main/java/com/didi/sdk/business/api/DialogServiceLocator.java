/*
 * Gives static access to the DialogService singleton. The class cannot be instantiated.
 */
package com.didi.sdk.business.api;

/**
 * 取应用的弹窗服务
 */
public final class DialogServiceLocator {

    private DialogServiceLocator() {
    }

    public static DialogService getDialogService() {
        return DialogService.getInstance();
    }
}
