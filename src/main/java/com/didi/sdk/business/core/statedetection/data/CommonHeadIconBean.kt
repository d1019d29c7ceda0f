package com.didi.sdk.business.core.statedetection.data

/** The head icon row of the state detection page. */
class CommonHeadIconBean(
    val iconUrl: String?,
)
