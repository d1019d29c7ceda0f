/*
 * Integer constants naming where a driving mode was opened from; the annotation is kept only in
 * source, so it marks Int values without existing at runtime.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 出车模式打开源
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {
    companion object {
        /**
         * 正常开关机打开
         */
        const val NORMAL = 0

        /**
         * 其他位置打开
         */
        const val OTHER = 1

        /**
         * 失败弹窗打开
         */
        const val FAIL_DIALOG = 2
    }
}
