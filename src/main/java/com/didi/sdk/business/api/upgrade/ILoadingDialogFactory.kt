/*
 * Builds a loading Dialog on request; create may return null instead.
 */
package com.didi.sdk.business.api.upgrade

import android.app.Dialog

interface ILoadingDialogFactory {
    fun create(): Dialog?
}
