/*
 * Lists four int permission categories, 1 through 4, for annotating fields, functions and
 * parameters.
 */
package com.didi.sdk.business.api.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PermissionCategory {
    companion object {
        const val CAMERA = 1
        /**
         * Shifting 1 left by one gives 2, between CAMERA and PHONE_INFO.
         */
        const val LOCATION = 1 shl 1
        const val PHONE_INFO = 3
        const val SDCARD = 4
    }
}
