/*
 * Marks Int fields, functions and parameters as holding a dialog style code, HH (1) or KF (2);
 * with SOURCE retention nothing checks the value at runtime.
 */
package com.didi.sdk.business.api.model.dialog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DialogStyle {
    /**
     * Kept in the companion so callers write DialogStyle.KF, as the Builder's default does.
     */
    companion object {
        /**
         * HH 默认样式
         */
        const val HH = 1
        /**
         * KF 默认样式
         */
        const val KF = 2
    }
}
