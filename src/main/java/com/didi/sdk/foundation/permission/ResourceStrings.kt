/*
 * Resolves a string resource ID through the app context; IDs at or below zero give empty text.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

fun Int.getAsString(): String {
    return if (this <= 0) {
        ""
    } else {
        ContextProviderService.getInstance().appContext.getString(this)
    }
}
