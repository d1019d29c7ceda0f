package com.didi.sdk.business.view.tools;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.didi.sdk.tools.utils.ShapeUtils;

/**
 * 视图工具
 */
public final class ViewTools {

    private ViewTools() {
    }

    /**
     * 设置背景：{@code useResource} 为 true 或没有 {@code shape} 时用资源 {@code resId}，否则用 {@code shape} 画出的背景
     */
    public static void setBackground(View view, @DrawableRes int resId, boolean useResource, ShapeUtils.Shape shape) {
        if (useResource || shape == null) {
            view.setBackgroundResource(resId);
        } else {
            view.setBackground(shape.createDrawable(view.getResources().getDisplayMetrics().density));
        }
    }
}
