/*
 * Defines two int permission client-type values, 1 and 2, for annotated fields, functions and
 * parameters.
 */
package com.didi.sdk.business.api.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PermissionClientType {
    companion object {
        const val HH = 1
        const val KF = 1 shl 1
    }
}
