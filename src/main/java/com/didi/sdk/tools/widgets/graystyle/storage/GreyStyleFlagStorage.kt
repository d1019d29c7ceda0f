package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * Keeps the server's grey-style ("mourning") flag between starts.
 */
interface GreyStyleFlagStorage {
    fun isNorthMode(): Boolean

    fun setNorthMode(northMode: Boolean)
}
