/*
 * Declares a source-only annotation for bubble priority values, with integer constants for the
 * no-stop and wait-for-passenger bubbles.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BubblePriority {
    companion object {
        const val BUBBLE_PRIORITY_NO_STOP = 2
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 3
    }
}
