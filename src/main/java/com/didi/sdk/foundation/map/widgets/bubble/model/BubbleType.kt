/*
 * Declares a source-only annotation for bubble kinds, with integer constants whose values 1 and 2
 * are separate from the matching priority values.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BubbleType {
    companion object {
        /**
         * 不让停
         */
        const val BUBBLE_TYPE_NO_STOP = 1
        /**
         * 请等待乘客
         */
        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
