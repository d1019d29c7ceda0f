package com.didi.sdk.tools.widgets.tag

/** One tag of a [TagFlowLayout]: its text, text color, optional icon and background colors (left to right). */
interface ITag {
    fun optText(): String?

    fun optTextColor(): String?

    fun optIconUrl(): String?

    fun optBackgroundColors(): Array<String>?
}
