package com.didi.sdk.business.core.hotmap.mode

/** The hot-map panel's list content. */
class KFPanelInfo {

    /** One row of the panel list, of kind [itemType]: its server [data] and an optional plain [value] (e.g. a title text). */
    interface IMultiItemType {
        val itemType: Int
        val data: Any?
        val value: Any?
    }
}
