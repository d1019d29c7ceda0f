/*
 * Applies a style across the whole app through its Application.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface GreyStyleStrategy {
    fun apply(app: Application)
}
