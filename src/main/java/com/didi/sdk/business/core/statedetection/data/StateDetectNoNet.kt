package com.didi.sdk.business.core.statedetection.data

/** The no-network card of the state detection page. */
class StateDetectNoNet(
    val title: String?,
    val content: String?,
)
