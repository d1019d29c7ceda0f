/*
 * Holds the bundle key under which popup banner data travels.
 */
package com.didi.sdk.business.core.home.component.widgets.banner

internal const val KEY_DATA = "key_data"
