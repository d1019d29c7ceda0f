/*
 * Marks Int parameters, fields and functions that hold a toast style, HH or KF; with SOURCE
 * retention it is absent from compiled classes and checks nothing at runtime.
 */
package com.didi.sdk.business.api.model.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {

    companion object {
        const val HH = 0x01
        const val KF = 0x02
    }

}
