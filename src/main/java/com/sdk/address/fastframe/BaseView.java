/*
 * Declares what a screen offers to the code that drives it: loading content, switching between
 * content and empty views, showing and hiding two loading dialogs, showing error toasts and
 * reading strings. BaseActivity implements it, and getString comes from the Android context.
 */
package com.sdk.address.fastframe;

import android.os.Bundle;

/**
 * view的基础接口
 */
public interface BaseView {
    /**
     * 加载内容页面
     */
    void loadContentView(Bundle bundle);

    /**
     * 显示空布局
     */
    void showEmptyView();

    /**
     * 显示内容
     */
    void showContentView();

    /**
     * 显示加载框
     */
    void showProgressDialog(String msgTxt, boolean cancelable);

    /**
     * 显示加载框
     */
    void showProgressDialog(boolean cancelable);

    /**
     * 关闭加载框
     */
    void dismissProgressDialog();

    /**
     * 提示
     *
     * @param errorMsg 提示内容
     */
    void showToastError(String errorMsg);

    /**
     * 根据id 获取文本
     */
    String getString(int resId);

    /**
     * 显示加载框
     */
    void showProgressDialogV2(String msgTxt, boolean cancelable);

    /**
     * 关闭加载框
     */
    void dismissProgressDialogV2();

    void showToastErrorV2(String msg);
}
