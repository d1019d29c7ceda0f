package com.didi.sdk.business.api

/**
 * The protocol links shown on the login page.
 */
class ProtocolItems {

    class ProtocolItem(val title: String, val color: Int, val url: String) {
        companion object {
            /** An item, or null when its title or link is missing. */
            @JvmStatic
            fun create(title: String?, color: Int, url: String?): ProtocolItem? =
                if (title.isNullOrBlank() || url.isNullOrBlank()) null else ProtocolItem(title, color, url)
        }
    }
}
