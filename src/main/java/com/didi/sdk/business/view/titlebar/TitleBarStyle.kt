/*
 * Source-retained annotation marking title bar style values, with each constant on its own bit so
 * styles combine by bitwise OR.
 */
package com.didi.sdk.business.view.titlebar

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 统一标题的一些UI规范
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class TitleBarStyle {
    companion object {
        /**
         * Bit 0, value 1.
         */
        const val KF = 1 shl 0

        /**
         * Bit 1, value 2; KF or HH gives 3.
         */
        const val HH = 1 shl 1
    }
}
