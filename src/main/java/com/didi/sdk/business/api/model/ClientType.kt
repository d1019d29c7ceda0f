/*
 * Names three int client-type values, 0 to 2, for annotating fields, functions and parameters.
 */
package com.didi.sdk.business.api.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ClientType {
    companion object {
        const val CLIENT_TYPE_HH = 0
        const val CLIENT_TYPE_KQ = 1
        const val CLIENT_TYPE_HXZ = 2
    }
}
